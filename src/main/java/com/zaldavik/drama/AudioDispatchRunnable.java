/*
 * When run, hands one audio track configuration to an audio renderer event dispatcher's target,
 * choosing between two callbacks by the type code given at construction.
 */
package com.zaldavik.drama;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioDispatchRunnable implements Runnable {
    public final int type;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final AudioSink.AudioTrackConfig config;

    public AudioDispatchRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, AudioSink.AudioTrackConfig audioTrackConfig, int i) {
        this.type = i;
        this.dispatcher = eventDispatcher;
        this.config = audioTrackConfig;
    }

    @Override
    public final void run() {
        AudioSink.AudioTrackConfig audioTrackConfig = this.config;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        int i = this.type;
        // Throws a NullPointerException here if no dispatcher was given, before anything is
        // dispatched.
        eventDispatcher.getClass();
        // Type 0 goes to z2Z5z on the dispatcher's target, and every other value, not only 1, goes
        // to z2zz.
        switch (i) {
            case 0:
                String str = Util.z2zz;
                eventDispatcher.z2Z5z.z2Z5z(audioTrackConfig);
                return;
            default:
                String str2 = Util.z2zz;
                eventDispatcher.z2Z5z.z2zz(audioTrackConfig);
                return;
        }
    }
}
