package com.zaldavik.drama

/** How content lines up along a container: at its start or centre. */
enum class ContentAlignment(@JvmField val value: String) {
    START("start"), CENTER("center");
}
