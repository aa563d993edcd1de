/*
 * Holds the success state of an image load: a non-null painter and its fetch result. Equals,
 * hashCode and toString are written by hand over both fields.
 */
package com.zaldavik.drama

import androidx.compose.ui.graphics.painter.Painter

class ImageSuccess(
    override val painter: Painter,
    val result: ImageFetchState,
) : PainterState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageSuccess) return false

        if (painter != other.painter) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // The painter cannot be null here, so unlike ImageError there is no zero fallback.
        var result1 = painter.hashCode()
        result1 = 31 * result1 + result.hashCode()
        return result1
    }

    override fun toString(): String {
        return "Success(painter=$painter, result=$result)"
    }
}
