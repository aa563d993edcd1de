package com.zaldavik.drama

/** Closes the recommended-drama pager (TheorioritActivity) from one of its cards. */
fun interface DetailBinding {
    fun invoke()
}
