/*
 * Reads a drama's saved episode and progress on the IO dispatcher and passes them to the
 * activity's detail fragment to start playback.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity

/**
 * 获取播放集号和播放时间的公共函数
 */
suspend fun startPlayIndex(
    dramaId: String,
    parent: LatenlatActivity
) {
    // If the result is null or the fragment reference is empty, nothing is started.
    withContext(Dispatchers.IO, ThirtyMinFilterType(dramaId, null))?.let {
        parent.detailFragmentRef?.get()
            ?.startPlayIndexAndTimeSeconds(it.currentEpisode, it.progress)
    }
}
