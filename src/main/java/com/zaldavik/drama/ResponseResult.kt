/*
 * Pairs a bitmap with a map of extras; toString prints both as Value(bitmap=..., extras=...).
 */
package com.zaldavik.drama

import android.graphics.Bitmap

internal data class ResponseResult(
    val bitmap: Bitmap,
    val extras: Map<String, Any>
) {
    override fun toString(): String {
        val sb = StringBuilder("Value(")
        sb.append("bitmap=").append(bitmap).append(", ")
        sb.append("extras=").append(extras)
        sb.append(')')
        return sb.toString()
    }
}
