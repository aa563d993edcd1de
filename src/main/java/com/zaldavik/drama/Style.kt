package com.zaldavik.drama

/** The style of an image, of which the tree uses the normal one. */
enum class Style(@JvmField val value: String) {
    NORMAL("normal");
}
