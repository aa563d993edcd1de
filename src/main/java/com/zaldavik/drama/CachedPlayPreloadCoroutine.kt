/*
 * Deletes the repository entry keyed by the cached short play's sourceId, returning quietly if
 * either is null.
 */
package com.zaldavik.drama

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

class CachedPlayPreloadCoroutine(private val activity: VirtiativActivity) {

    suspend fun run() {
        val current = activity.cachedShortPlay ?: return
        val idStr = current.sourceId ?: return
        AppContextProvider.getRepository().deleteByKey(idStr)
    }
}
