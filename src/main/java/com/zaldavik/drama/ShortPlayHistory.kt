package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Records in the play history that player A's drama [play] was opened now: as savePageCoroutine does for a
 * record, under the drama's key (ShortPlayUtils.buildPlayKey, its source id) with its collected flag.
 */
fun JsonUtils.persist(play: ShortPlay) {
    CoroutineScope(Dispatchers.IO).launch {
        val pageId = ShortPlayUtils.buildPlayKey(play)
        AppContextProvider.getRepository().updateTimestamp(pageId, play.isCollected, System.currentTimeMillis())
        Default.publishEmptyEvent()
        Default.postFlag(pageId, play.isCollected)
    }
}
