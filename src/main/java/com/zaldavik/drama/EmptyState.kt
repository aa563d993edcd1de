package com.zaldavik.drama

import androidx.compose.ui.graphics.painter.Painter

/** The request is loading; [painter] draws the placeholder, if any. */
class EmptyState(override val painter: Painter? = null) : PainterState() {
    override fun equals(other: Any?): Boolean = other is EmptyState && painter == other.painter

    override fun hashCode(): Int = painter?.hashCode() ?: 0

    override fun toString(): String = "Loading(painter=$painter)"
}
