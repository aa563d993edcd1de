package com.zaldavik.drama

/**
 * Quality of a Media3 stream: [key] is the name the sources give it, [level] orders the choices.
 * Auto lets the player pick; Undefine is a stream of no known quality.
 */
enum class Resolution2(@JvmField val key: String, @JvmField val level: Int) {
    Undefine("", -1),
    Auto("auto", 0),
    Standard("360p", 1),
    High("480p", 2),
    SuperHigh("720p", 3),
    ExtremelyHigh("1080p", 4),
    FourK("4k", 5)
}
