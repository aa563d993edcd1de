package com.zaldavik.drama

/**
 * The pixel count of this side of a requested [Size2] under [scale] (1 fill, 2 fit, as in
 * [AppUtils2.computeScale]): a side without a count counts as the smallest size when filling and
 * as the largest when fitting, so that the other side decides.
 */
fun Dimension.scaleValue(scale: Int): Int = when (this) {
    is PixelSize -> px
    else -> if (scale == 1) Int.MIN_VALUE else Int.MAX_VALUE
}

private val UPPER_HEX_DIGITS = "0123456789ABCDEF".toCharArray()

/** The upper-case hex digits, by value. */
val CommonUtils.hexDigits: CharArray get() = UPPER_HEX_DIGITS
