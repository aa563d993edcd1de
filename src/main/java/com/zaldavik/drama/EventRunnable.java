/*
 * When run, delivers a name and two long values to one of several targets. The type code fixed at
 * construction decides how target is cast and which call it reaches. Types 0 to 3 use the
 * ExoPlayer 2 and Media3 audio and video renderer dispatchers. Type 4 passes everything to the
 * static m7.a, and types 5 and above call b on sj or ug3. The four-argument constructor always
 * builds type 4, and the five-argument one takes any type.
 */
package com.zaldavik.drama;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;

import java.util.List;

import cc.admaster.android.m7;
import yads.sj;
import yads.ug3;

public final class EventRunnable implements Runnable {
    /**
     * Chooses the branch in run: 0 to 5 each have a case, and any other value takes the default
     * branch, which casts to ug3.
     */
    public final int type;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;
    public final Object target;
    public final String decoderName;

    /**
     * Always builds type 4, so target must be the List that run later passes to m7.a together with
     * both longs and the string.
     */
    public EventRunnable(long j, long j2, List list, String str) {
        this.type = 4;
        this.initializedTimestampMs = j;
        this.initializationDurationMs = j2;
        this.target = list;
        this.decoderName = str;
    }

    /**
     * The caller picks the type, and obj must match the cast that type's branch in run makes, or
     * run throws ClassCastException.
     */
    public EventRunnable(long j, String str, int i, long j2, Object obj) {
        this.type = i;
        this.target = obj;
        this.decoderName = str;
        this.initializedTimestampMs = j;
        this.initializationDurationMs = j2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Cases 0 and 3 call the ExoPlayer 2 dispatchers' listener through castNonNull.
                // Cases 1 and 2 call the Media3 dispatchers' listener directly.
                Util.castNonNull(((AudioRendererEventListener.EventDispatcher) this.target).z2Z5z).onAudioDecoderInitialized(this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            case 1:
                androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher eventDispatcher = (androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) this.target;
                // Fails fast with a NullPointerException if target is null, before the listener is
                // reached.
                eventDispatcher.getClass();
                String str = androidx.media3.common.util.Util.z2zz;
                eventDispatcher.z2Z5z.onAudioDecoderInitialized(this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            case 2:
                androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher videoEventDispatcher = (androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher) this.target;
                videoEventDispatcher.getClass();
                String str2 = androidx.media3.common.util.Util.z2zz;
                videoEventDispatcher.z2Z5z.onVideoDecoderInitialized(this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            case 3:
                Util.castNonNull(((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.target).z2Z5z).onVideoDecoderInitialized(this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            case 4:
                m7.a(this.initializedTimestampMs, this.initializationDurationMs, (List) this.target, this.decoderName);
                return;
            case 5:
                ((sj) this.target).b(this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            default:
                ((ug3) this.target).b(this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
        }
    }
}
