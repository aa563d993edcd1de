package com.zaldavik.drama

/** One-off events of the player page's view model to its fragment. */
sealed class OperationEvent {
    /** Playback may start: the fragment opens the episode list. */
    object StartPlay : OperationEvent()

    /** Loading failed: the fragment stops showing progress. */
    object ShowError : OperationEvent()
}
