package com.zaldavik.drama

/** How a text change is animated (by sliding). */
enum class AnimationStyle(@JvmField val value: String) {
    SLIDE("slide");
}
