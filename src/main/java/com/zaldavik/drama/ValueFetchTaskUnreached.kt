// ValueFetchTask.run moved here unchanged, out of the build: no file of the tree makes a ValueFetchTask or calls run,
// and its callbackFlow block (AppCore), completion (TagCompletion) and collector (RefCollector) are classes no file
// declares (an SDK request that can't be identified from this code).
package com.zaldavik.drama

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.callbackFlow

private class ValueFetchTaskUnreached(val tag:String, val seriesId:String, val episodeNum:Int,  val episodeId: Int) {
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
