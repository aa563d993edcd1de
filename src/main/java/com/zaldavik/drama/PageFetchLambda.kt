package com.zaldavik.drama

internal suspend inline fun PageFetchLambda(it: ShortPlayDetailListener, position: Int, milliSeconds: Int, isPlaying: Int){
    it.cachedShortPlay?.let { summary -> ContinuationHelper.updateItem(summary, position, milliSeconds, isPlaying) }
}
