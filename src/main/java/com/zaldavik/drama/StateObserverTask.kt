package com.zaldavik.drama

/** Collects the detail view model's playback state for [holder] (observeState) while it runs. */
class StateObserverCoroutine(private val holder: DramaPlayerFragment5) {
    suspend fun invoke() = observeState(holder)
}
