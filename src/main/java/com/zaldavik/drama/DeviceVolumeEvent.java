/*
 * Delivers a device volume and mute flag to one of two listener kinds: kind 0 calls
 * Player.Listener.onDeviceVolumeChanged, and any other kind passes both values with the listener
 * to yads.wm0.a.
 */
package com.zaldavik.drama;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import yads.cd2;
import yads.fe1;

public final class DeviceVolumeEvent implements ListenerSet.Event, fe1 {
    public final int kind;

    public DeviceVolumeEvent(int deviceVolume, boolean deviceMuted, int kind) {
        this.kind = kind;
        this.deviceVolume = deviceVolume;
        this.deviceMuted = deviceMuted;
    }

    public final int deviceVolume;
    public final boolean deviceMuted;

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0:
                ((Player.Listener) listener)
                        .onDeviceVolumeChanged(deviceVolume, deviceMuted);
                break;
            // Every non-zero kind reaches this branch and casts the listener to cd2, so pairing a
            // kind with the wrong listener type throws ClassCastException.
            default:
                cd2 callback = (cd2) listener;
                int volume = this.deviceVolume;
                boolean muted = this.deviceMuted;
                yads.wm0.a(volume, muted, callback);
                break;
        }
    }
}
