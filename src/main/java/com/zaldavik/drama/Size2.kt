/*
 * An immutable pair of width and height dimensions with value equality; ZERO means an unspecified
 * size, not a zero length.
 */
package com.zaldavik.drama

class Size2(val width: Dimension, val height: Dimension) {
    companion object {
        val ZERO = Size2(UnspecifiedDimension, UnspecifiedDimension)
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination, so it stays consistent with equals over both
        // fields.
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }
}
