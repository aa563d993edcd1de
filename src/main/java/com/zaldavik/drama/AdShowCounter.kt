package com.zaldavik.drama

/** Counts the dramas ScenratioActivity has loaded since the app started; no limit is named, so each one counts and goes on. */
object AdShowCounter {
    private var count = 0

    /** Counts one more; whether the page may go on. */
    @JvmStatic
    fun adShowCountIncrement(): Boolean {
        count++
        return true
    }
}
