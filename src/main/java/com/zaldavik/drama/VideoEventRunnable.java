/*
 * Delivers one decoder-counter event to the listener held by an ExoPlayer video event dispatcher.
 * An eventType of 0 reports video disabled, and any other value reports video enabled.
 */
package com.zaldavik.drama;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;
    public final int eventType;

    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int eventType) {
        this.eventType = eventType;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public void run() {
        switch(eventType) {
            case 0:
                // Brings the counters up to date before they are handed over on disable, so the
                // listener sees their final values.
                counters.ensureUpdated();
                // Util.castNonNull only satisfies the nullness checker; a null listener would
                // still throw here.
                Util.castNonNull(dispatcher.z2Z5z).onVideoDisabled(counters);
                break;
            default:
                Util.castNonNull(dispatcher.z2Z5z).onVideoEnabled(counters);
                break;
        }

    }
}
