/*
 * Deletes the repository entry whose key ShortPlayUtils.buildPlayKey builds from the item.
 */
package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.ShortPlay

suspend fun shortPlayRequestCoroutine(item: ShortPlay) {
    AppContextProvider.getRepository().deleteByKey(ShortPlayUtils.buildPlayKey(item))
}
