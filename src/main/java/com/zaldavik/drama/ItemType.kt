package com.zaldavik.drama

/** The two kinds of item a switch over [TypeSwitchMap] tells apart. */
enum class ItemType {
    PRIMARY,
    SECONDARY,
}
