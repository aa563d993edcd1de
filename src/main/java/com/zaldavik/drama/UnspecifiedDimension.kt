package com.zaldavik.drama

/** A side of [Size2] with no pixel count: the image keeps its own size on that side. */
object UnspecifiedDimension : Dimension() {
    override fun toString() = "Undefined"
}
