package com.zaldavik.drama

class DelayedCallLambda(
    private val controller: ShortPlayEventHandler,
    private val startIndex: Int,
    private val count: Int,
    private val flags: Int
) {
    suspend operator fun invoke() {
        PlaybackManager2.updateItem(controller.shortPlay, startIndex, count, flags)
    }
}
