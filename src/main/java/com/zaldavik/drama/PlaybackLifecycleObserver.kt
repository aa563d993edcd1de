/*
 * Ties a fragment's player to lifecycle events. On resume it either starts playback and delivers a
 * pending unlock callback, or pauses playback, depending on ProcessState.initialized. On pause it
 * stops playback. The player and the listener are read from the fragment on each event and skipped
 * when null.
 */
package com.zaldavik.drama

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

public class PlaybackLifecycleObserver(val fragment: TellaToFragment) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        val key = CipherKeys.KEY
        StringCipher.xorDecode(byteArrayOf(), key)
        // The start branch runs only while ProcessState.initialized is false; once it is true,
        // every resume pauses the player instead.
        if (!ProcessState.initialized) {
            val logger = Logging.logger
            logger.d(StringCipher.xorDecode(byteArrayOf(), key))
            StringCipher.xorDecode(byteArrayOf(), key)
            fragment.playerView?.startPlay()

            fragment.playerListener?.apply {
                unlockCallback?.let { callback ->
                    logger.d(StringCipher.xorDecode(byteArrayOf(), key))
                    StringCipher.xorDecode(byteArrayOf(), key)
                    callback.onShortPlayUnlocked()
                    // Clearing the field makes the unlock callback fire at most once, on the first
                    // resume that finds it set.
                    unlockCallback = null
                }
            }
        } else {
            Logging.logger.d(StringCipher.xorDecode(byteArrayOf(), key))
            StringCipher.xorDecode(byteArrayOf(), key)
            fragment.playerView?.pausePlay()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        val key = CipherKeys.KEY
        StringCipher.xorDecode(byteArrayOf(), key)
        Logging.logger.d(StringCipher.xorDecode(byteArrayOf(), key))
        StringCipher.xorDecode(byteArrayOf(), key)
        // Pause stops the player outright, while the initialized branch of onResume only pauses
        // it.
        fragment.playerView?.stopPlay()
    }
}
