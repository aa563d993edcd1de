/*
 * Runs a callback-based flow for one series episode and returns whatever the collector stores in a
 * shared reference. That reference starts as the passed result, so the result comes back unchanged
 * if nothing is collected.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.callbackFlow

class ValueFetchTask(val tag:String, val seriesId:String, val episodeNum:Int,  val episodeId: Int) {


    suspend fun run(result: Any?): Any? {
        val lock =
            StringUtils.createRef(result)
        StringDecoder.xor(byteArrayOf(), EpisodeKeys.key)
        StringDecoder.xor(byteArrayOf(), EpisodeKeys.key)

        callbackFlow(AppCore(seriesId, tag, episodeNum, episodeId, null))
            .onCompletion(TagCompletion(tag, null, 0))
            .collect(RefCollector(tag, lock))

        return lock.element
    }
}
