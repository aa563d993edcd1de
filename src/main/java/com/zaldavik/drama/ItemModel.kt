package com.zaldavik.drama

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One page of the alternative onboarding: picture ([left], 0 for none), three texts (the page
 * shows [right] as title and [bottom] as subtitle) and the native ad placement shown on it.
 */
data class ItemModel(
    @DrawableRes val left: Int,
    @StringRes val top: Int,
    @StringRes val right: Int,
    @StringRes val bottom: Int,
    val style: NativeAdConfig2?,
)
