/*
 * Fetches a result with fetchAndNotify(2), clears the holder's buffers when its payload list is
 * empty or it has no content, then returns it unchanged.
 */
package com.zaldavik.drama

class ResultCheckCoroutine(private val holder: BaseSyncRepository) {
    suspend fun run(): LoadResult {
        val result = holder.fetchAndNotify(2) as LoadResult
        
        val l = ListUnwrapper.extractPayload(result)
        if ((l as List<*>?)?.isEmpty() == true || !ListUnwrapper.hasContent(result)) {
            holder.clearBuffers()
        }
        
        return result
    }
}
