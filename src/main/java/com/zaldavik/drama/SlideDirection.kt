package com.zaldavik.drama

/** The edge an element slides from (or the centre). */
enum class SlideDirection(@JvmField val value: String) {
    LEFT("left"),
    RIGHT("right"),
    TOP("top"),
    BOTTOM("bottom"),
    CENTER("center");
}
