/*
 * Suspends while collecting the detail view model's state flow, passing each value to
 * EventCollector3 with code 1.
 */
package com.zaldavik.drama

internal suspend fun DramaPlayerFragment3.collectPlayerState() {
    (detailViewModel as StateViewModel).state
        .collect(EventCollector3(this, 1))
}
