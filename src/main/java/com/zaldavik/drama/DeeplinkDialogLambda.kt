/*
 * Finishes the scenario screen: it asks DramaCacheManager for the next item, using whether the
 * activity came from a deeplink, and launches DepstuffActivity with that item's sourceId when one
 * exists.
 */
package com.zaldavik.drama

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

class DeeplinkDialogLambda(
    private val d: DramaSummary,
    private val activity: ScenratioActivity
) {
    suspend fun run() {
        val isFromDeeplink = activity.isFromDeeplink
        val nextItem = DramaCacheManager.pickNextItem(d, isFromDeeplink)
        if (nextItem != null) {
            Logger2.instance.setThreadLocalForAll(StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)); StringDecoder.xorDecode(ByteArray(0), ByteKeys.key); StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
            DepstuffActivity.Companion.launch(activity, nextItem.sourceId, 1, 0)
        } else {
            Logger2.instance.setThreadLocalForAll(StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)); StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)
        }
        // Sits after both branches, so the screen closes whether or not a next item was found.
        activity.finish()
    }
}
