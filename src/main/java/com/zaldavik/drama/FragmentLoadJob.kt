/*
 * Waits 100 milliseconds, then fetches the pager adapter's cached fragment at index, handling only
 * a DramaPlayFragment.
 */
package com.zaldavik.drama

import kotlinx.coroutines.delay

suspend fun loadFragment(host: ScenePickerDialog, index: Int) {
        delay(100)

        host.pagerAdapter.getCachedFragment(index)?.let { fragment ->
            when (fragment) {
                is DramaPlayFragment -> {
                    // An empty items list makes this modulo throw.
                    val pageIndex = index % host.pagerAdapter.items.size
                    fragment.hashCode()
                }
            }
        }
    }
