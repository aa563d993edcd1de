package com.zaldavik.drama

/** Closes the recommended-drama pager (TheorioritActivity) from one of its cards. */
fun interface DetailBinding {
    fun invoke()
}

/** The card's extra views; the pager's close action has none. */
val DetailBinding.extraBinding: DetailExtraBinding?
    get() = null
