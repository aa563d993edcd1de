package com.zaldavik.drama

class DelayedCallLambda(
    private val controller: ShortPlayEventHandler,
    private val startIndex: Int,
    private val count: Int,
    private val flags: Int
) {
    suspend operator fun invoke() {
        ContinuationHelper.updateItem(controller.shortPlay, startIndex, count, flags)
    }
}
