/*
 * Turns content-change callbacks into volume and mute events on a producer channel, sending one
 * only when the value just read differs from the last one held in the shared refs.
 */
package com.unity3d.ads.core.data.datasource

import android.database.ContentObserver
import android.media.AudioManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class VolumeContentObserver(
    private val source: AndroidDynamicDeviceInfoDataSource,
    private val currentVolume: Ref.DoubleRef,
    private val scope: ProducerScope<VolumeSettingsChange>,
    private val currentRingerMode: Ref.IntRef,
) : ContentObserver(null) {

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val volume = source.getStreamVolume(AudioManager.STREAM_MUSIC)
        // The ref is updated before the send, so a repeated callback with the same volume emits
        // nothing.
        if (volume != currentVolume.element) {
            currentVolume.element = volume
            scope.trySendBlocking(VolumeSettingsChange.VolumeChange(volume))
        }

        val currentMode = source.ringerMode
        if (currentMode != currentRingerMode.element) {
            currentRingerMode.element = currentMode
            // Mute is true only for silent ringer mode, so vibrate counts as unmuted.
            scope.trySendBlocking(VolumeSettingsChange.MuteChange(currentMode == AudioManager.RINGER_MODE_SILENT))
        }
    }
}
