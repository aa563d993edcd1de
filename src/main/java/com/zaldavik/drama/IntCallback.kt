package com.zaldavik.drama

/** Receives a number from a dialog or view: e.g. the episode-continuation dialog's choice (1 continue, 2 start over). */
fun interface IntCallback {
    fun onValue(value: Int)
}
