package com.zaldavik.drama

/**
 * Quality of a Media3 stream: [key] is the name the sources give it, [level] orders the choices,
 * [width] and [height] bound the video the player may pick. Auto lets the player pick; Undefine
 * is a stream of no known quality.
 */
enum class Resolution2(
    @JvmField val key: String,
    @JvmField val level: Int,
    @JvmField val width: Int,
    @JvmField val height: Int
) {
    Undefine("", -1, Int.MAX_VALUE, Int.MAX_VALUE),
    Auto("auto", 0, Int.MAX_VALUE, Int.MAX_VALUE),
    Standard("360p", 1, 640, 360),
    High("480p", 2, 854, 480),
    SuperHigh("720p", 3, 1280, 720),
    ExtremelyHigh("1080p", 4, 1920, 1080),
    FourK("4k", 5, 3840, 2160)
}
