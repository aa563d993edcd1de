package com.zaldavik.drama

/** A layer of a text paint state (TextPaintState's shadow and stroke layers), copied with the state. */
class PaintLayer() {
    @Suppress("UNUSED_PARAMETER")
    constructor(other: PaintLayer) : this()
}
