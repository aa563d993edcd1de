/*
 * Extension on LatenlatActivity that asks DramaCacheManager for the next item of a DramaSummary,
 * passing false, then routes onward from it.
 */
package com.zaldavik.drama

import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

// Opens DepstuffActivity for the next entry when there is one, then closes this activity either way.
private suspend fun LatenlatActivity.activityFinishCoroutine(playerDataList: DramaSummary) {
    // A null result means there is no next entry and sends control to the else branch.
    val nextVideoData = DramaCacheManager.pickNextItem(playerDataList, false)

    if (nextVideoData != null) {
        Logger2.logger.log(StringDecoder.decode(byteArrayOf(), StringKeys.key))
        StringDecoder.decode(byteArrayOf(), StringKeys.key)
        StringDecoder.decode(byteArrayOf(), StringKeys.key)
        // Only the picked item's sourceId comes from the data; every other argument is a fixed
        // constant.
        ActivityLauncher2.launch(DepstuffActivity.Companion, this, nextVideoData.sourceId, 1, 0, false, false, 176)
    } else {
        Logger2.logger.log(StringDecoder.decode(byteArrayOf(), StringKeys.key))
        StringDecoder.decode(byteArrayOf(), StringKeys.key)
    }

    // Runs after both branches, so the activity closes whether or not another was launched.
    finish()
}
