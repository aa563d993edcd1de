package com.zaldavik.drama

/**
 * Which layout of a notification or widget a RemoteViews group is: the plain one, or the first,
 * second or third of a set (the notification's collapsed, expanded and heads-up layouts; the
 * widget's grid, info and settings groups).
 */
enum class ClickAction {
    DEFAULT,
    FIRST,
    SECOND,
    THIRD;

    companion object {
        @JvmField val BRIDGE = FIRST
        @JvmField val SECONDARY = SECOND
        @JvmField val TERTIARY = THIRD
    }
}
