/*
 * Deletes the repository entry whose key DramaJsonHelper.buildVidKey derives from the given drama.
 */
package com.zaldavik.drama

import j.drama.play.jowosdk.entity.response.DramaInfo

suspend fun fetchDramaCoroutine(detail: DramaInfo) {
    getRepository().deleteByKey(
        DramaJsonHelper.buildVidKey(detail)
    )
}
