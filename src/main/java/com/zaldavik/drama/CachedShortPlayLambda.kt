/*
 * Removes the activity's cached short play from the repository by its source id; a null item or id
 * skips the delete.
 */
package com.zaldavik.drama

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

class CachedShortPlayLambda(private val VirtiativActivity: VirtiativActivity) {

    suspend operator fun invoke() {
        val item = VirtiativActivity.cachedShortPlay

        item?.sourceId?.let {
            AppContextProvider.getRepository().deleteByKey(it)
        }
    }
}
