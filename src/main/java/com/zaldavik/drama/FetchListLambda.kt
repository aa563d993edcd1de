/*
 * Fetches a list through a new DramaRequester with argument 2 and unwraps its payload, returning
 * an empty list when the payload is null.
 */
package com.zaldavik.drama

class FetchListLambda : suspend () -> List<*> {

    override suspend operator fun invoke(): List<*> {
        val duplicateList = DramaRequester()
        var payload = CacheEntry2.extractPayload(duplicateList.fetchAndNotify(2)) as List<*>?
        var result = payload ?: emptyList<Any?>()
        return result
    }
}
