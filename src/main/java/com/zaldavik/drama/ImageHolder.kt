/*
 * Pairs a BitmapDrawable with a flag and gives value equality over both fields. For example, a
 * drawable hash of 1 with flagged true gives 31*1+1231 = 1262.
 */
package com.zaldavik.drama

import android.graphics.drawable.BitmapDrawable

class ImageHolder(val drawable: BitmapDrawable, val flagged:Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageHolder) return false
        if (drawable != other.drawable) return false
        if (flagged != other.flagged) return false
        return true
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + flagged.hashCode()
        return result
    }

}
