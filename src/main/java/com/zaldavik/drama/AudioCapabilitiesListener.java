/*
 * Reacts to audio capability changes by updating an AudioTrackAudioOutputProvider. The provider's
 * stored capabilities are replaced only when the new ones differ, and only then is the provider's
 * listener set notified.
 */
package com.zaldavik.drama;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider;

public final class AudioCapabilitiesListener implements AudioCapabilitiesReceiver.Listener {
    public final AudioTrackAudioOutputProvider provider;

    public AudioCapabilitiesListener(AudioTrackAudioOutputProvider audioTrackAudioOutputProvider) {
        this.provider = audioTrackAudioOutputProvider;
    }

    @Override
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // Runs on the provider before its stored capabilities are read and compared.
        this.provider.z2Z5z();
        AudioCapabilities currentCapabilities = this.provider.Z522Z;
        // A provider with no stored capabilities yet (null), or a value equal to the stored one,
        // changes nothing, so listeners only hear of real changes.
        if (currentCapabilities == null || audioCapabilities.equals(currentCapabilities)) {
            return;
        }
        this.provider.Z522Z = audioCapabilities;
        ListenerSet listeners = this.provider.zZ5Z5;
        if (listeners != null) {
            // Notifies with index -1 and a ConfigCallback of kind 3.
            listeners.z2Zz5(-1, new ConfigCallback(3));
        }
    }
}
