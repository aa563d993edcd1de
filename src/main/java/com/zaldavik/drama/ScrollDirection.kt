package com.zaldavik.drama

/** Direction of the last scroll of a list. */
enum class ScrollDirection {
    UP,
    DOWN,
    NONE,
    IDLE
}
