/*
 * Runs as a coroutine block that asks DramaCacheManager for the item after the given drama
 * summary. If there is one, it opens a DepstuffActivity for that item's sourceId with fixed
 * arguments. In both cases it then closes the current activity.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

class ActivityResultCoroutine(
    private val target: DramaSummary,
    private val activity: DepstuffActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val key = ByteKeys.key
        // The second argument is passed as false; a null result means there is no next item, and
        // the else branch then only logs.
        val item = DramaCacheManager.pickNextItem(target, false)
        if (item != null) {
            Logger2.setThreadLocalForAll(StringDecoder.xorDecode(kotlin.ByteArray(0), key))
            StringDecoder.xorDecode(kotlin.ByteArray(0), key)
            StringDecoder.xorDecode(kotlin.ByteArray(0), key)
                val targetId = item.sourceId
                val videoIndex = 1
                val episodeIndex = 0
                val isMainPlayer = false
                val isSecondaryPlayer = false

            // Apart from targetId, every argument is a constant: video index 1, episode index 0,
            // both player flags false, and 176.
            ActivityLauncher2.launch(
                DepstuffActivity.Companion,
                activity,
                targetId,
                videoIndex,
                episodeIndex,
                isMainPlayer,
                isSecondaryPlayer,
                176,
            )
        } else {
            Logger2.setThreadLocalForAll(StringDecoder.xorDecode(kotlin.ByteArray(0), key))
            StringDecoder.xorDecode(kotlin.ByteArray(0), key)
        }
        // This runs on both branches, after the launch request, so the current screen closes
        // whether or not a next item was found.
        activity.finish()
    }
}
