/*
 * Deletes the repository entry stored under the key that ShortPlayUtils builds for this play.
 */
package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.ShortPlay

internal suspend fun ShortPlay.playUrlRequest() {
    val repo = AppContextProvider.getRepository()
    repo.deleteByKey(ShortPlayUtils.buildPlayKey(this))
}
