/*
 * Suspending wrapper that passes the fragment and key to DramaPlayFragment.loadDrama.
 */
package com.zaldavik.drama

private suspend fun keyedLoad(fragment: DramaPlayFragment, key: String) {
    DramaPlayFragment.loadDrama(fragment, key)
}
