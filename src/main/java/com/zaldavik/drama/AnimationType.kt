package com.zaldavik.drama

/** The kind of an animation (fade, scale). */
enum class AnimationType(@JvmField val value: String) {
    FADE("fade"), SCALE("scale");
}
