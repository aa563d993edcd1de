/*
 * Captures an underrun's buffer size, its size in milliseconds and the time since the last feed,
 * and run later hands those three values on after casting target according to kind. Kind 0 and
 * kind 1 call onAudioUnderrun on the listener held in field z2Z5z of a media3 or an ExoPlayer2
 * event dispatcher, kind 2 calls a on a yads.sj, and any other kind passes a yads.sk to yads.tk.a.
 */
package com.zaldavik.drama;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

// Forwards an audio underrun to one of several listener types, chosen by kind.
public final class AudioUnderrunRunnable implements Runnable {
    /**
     * Must agree with the type of target; a mismatch makes run throw ClassCastException.
     */
    public final int kind;
    public final int bufferSize;
    public final long bufferSizeMs;
    public final Object target;
    public final long elapsedSinceLastFeedMs;

    /**
     * The argument order differs from the field order: kind comes last.
     */
    public AudioUnderrunRunnable(Object target, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) obj;
                int size = this.bufferSize;
                long sizeMs = this.bufferSizeMs;
                // getClass throws NullPointerException here when target is null, before the
                // listener is reached.
                eventDispatcher.getClass();
                String ignored = Util.z2zz;
                eventDispatcher.z2Z5z.onAudioUnderrun(size, sizeMs, this.elapsedSinceLastFeedMs);
                return;
            case 1:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher legacyDispatcher = (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) obj;
                com.google.android.exoplayer2.util.Util.castNonNull(legacyDispatcher.z2Z5z).onAudioUnderrun(this.bufferSize, this.bufferSizeMs, this.elapsedSinceLastFeedMs);
                return;
            case 2:
                ((yads.sj) obj).a(this.bufferSize, this.bufferSizeMs, this.elapsedSinceLastFeedMs);
                return;
            // Any kind other than 0, 1 or 2, negative values included, lands here.
            default:
                yads.tk.a((yads.sk) obj, this.bufferSize, this.bufferSizeMs, this.elapsedSinceLastFeedMs);
                return;
        }
    }
}
