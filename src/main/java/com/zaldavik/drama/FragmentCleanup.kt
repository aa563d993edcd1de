package com.zaldavik.drama

/** Stops what a player page still has running when its view or the page goes away. */
object FragmentCleanup {
    fun clear(fragment: DramaPlayerFragment2) {
        fragment.loadJob?.cancel()
        fragment.loadJob = null
    }
}
