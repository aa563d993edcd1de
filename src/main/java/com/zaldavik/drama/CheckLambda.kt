/*
 * Fetches the next item. If its language is the current one, it publishes the item and continues
 * on the main thread. Otherwise it refreshes the languages, clears the published item and reloads.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null item ends the block here, so nothing is published, cleared or reloaded.
        val item = ContinuationHelper.fetchNextItem() ?: return
        if (CurrentUserId.isCurrentLanguage(item.language)) {
            // The item matches the current language: publish it and continue on the main thread.
            ContinuationHelper.currentItemData.setValue(item)
            withContext(Dispatchers.Main, MainDispatchLambda(2, null))
        } else {
            StringDecoder.decode(byteArrayOf(), StringKey.KEY)
            StringDecoder.decode(byteArrayOf(), StringKey.KEY)
            StringDecoder.decode(byteArrayOf(), StringKey.KEY)
            LocaleManager.refreshLanguages()
            StringDecoder.decode(byteArrayOf(), StringKey.KEY)
            // The item is cleared before the reload starts, so the item whose language did not
            // match is not left published.
            ContinuationHelper.currentItemData.setValue(null)
            DramaSdkHelper.reload()
        }
    }
}
