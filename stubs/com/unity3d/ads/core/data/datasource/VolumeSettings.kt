// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.ads.core.data.datasource

/** The device's volume and ringer state, as the ad SDK reads it. */
interface AndroidDynamicDeviceInfoDataSource {
    fun getStreamVolume(streamType: Int): Double
    val ringerMode: Int
}

/** A change of the device's volume or mute state. */
sealed class VolumeSettingsChange {
    class VolumeChange(val volume: Double) : VolumeSettingsChange()
    class MuteChange(val isMuted: Boolean) : VolumeSettingsChange()
}
