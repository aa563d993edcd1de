/*
 * Picks the drama that follows the given item, passing whether the activity was opened from a
 * deeplink, launches DepstuffActivity for it when one exists, and closes the current activity
 * either way.
 */
package com.zaldavik.drama

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

class DeeplinkLambda(
    private val item: DramaSummary,
    private val VirtiativActivity: VirtiativActivity
) {

    suspend operator fun invoke() {
        val nextItem = DramaCacheManager.pickNextItem(item, VirtiativActivity.isFromDeeplink)
        if (nextItem != null) {
            Logger2.logger.log(StringCodec.byteDecode(byteArrayOf(), CodecKeys.KEY))
            StringCodec.byteDecode(byteArrayOf(), CodecKeys.KEY)
            StringCodec.byteDecode(byteArrayOf(), CodecKeys.KEY)

            // The next item's source id goes with the fixed arguments 1 and 0.
            DepstuffActivity.launch(
                VirtiativActivity,
                nextItem.sourceId,
                1,
                0
            )
        } else {
            Logger2.logger.log(StringCodec.byteDecode(byteArrayOf(), CodecKeys.KEY))
            StringCodec.byteDecode(byteArrayOf(), CodecKeys.KEY)
        }

        // Reached from both branches, so the activity closes even when nothing follows.
        VirtiativActivity.finish()
    }
}
