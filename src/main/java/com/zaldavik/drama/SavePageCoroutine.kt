/*
 * Updates the request's entry timestamp in the repository, then publishes an empty event and posts
 * the id with its flag.
 */
package com.zaldavik.drama

suspend fun savePageCoroutine(request: ParcelableRecord2) {

            val pageId = request.buildPlayHistoryId
            val finishFlag = request.enabled
            val vp = AppContextProvider.getRepository()
            vp.updateTimestamp(pageId, finishFlag, System.currentTimeMillis())
            Default.publishEmptyEvent()
            Default.postFlag(pageId, finishFlag)

}
