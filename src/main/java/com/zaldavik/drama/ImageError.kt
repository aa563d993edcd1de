/*
 * Holds the failure state of an image load: an optional painter and the failure result. Equality
 * compares both fields, so errors with equal painter and result are equal and hash alike.
 */
package com.zaldavik.drama

import androidx.compose.ui.graphics.painter.Painter

class ImageError(
    override val painter: Painter?,
    val result: ImageLoadFailure,
) : PainterState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageError) return false

        if (painter != other.painter) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // A null painter contributes 0. Multiplying by 31 before adding the result makes the hash
        // depend on field order.
        var result1 = painter?.hashCode() ?: 0
        result1 = 31 * result1 + result.hashCode()
        return result1
    }

    override fun toString(): String {
        return "Error(painter=$painter, result=$result)"
    }
}
