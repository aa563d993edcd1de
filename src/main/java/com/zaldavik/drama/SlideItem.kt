package com.zaldavik.drama

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One intro slide: picture, title, body text, and the native ad shown on it (if any). */
data class SlideItem(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val bodyRes: Int,
    @JvmField val adConfig: NativeAdConfig2?,
)
