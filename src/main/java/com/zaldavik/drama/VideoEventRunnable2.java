/*
 * Hands one DecoderCounters update to the listener held in a
 * VideoRendererEventListener.EventDispatcher, with the kind choosing which listener method
 * receives it.
 */
package com.zaldavik.drama;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventRunnable2 implements Runnable {
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public VideoEventRunnable2(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int kind) {
        this.kind = kind;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                // getClass() serves as a null check on the dispatcher before its listener is used.
                eventDispatcher.getClass();
                String debugInfo = Util.z2zz;
                // Kind 0 passes the counters to zZ5Z2 without taking their lock.
                eventDispatcher.z2Z5z.zZ5Z2(this.counters);
                return;
            }
            default: {
                VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                DecoderCounters decoderCounters = this.counters;
                eventDispatcher.getClass();
                // Entering and leaving the counters' monitor makes writes that other threads made
                // under that lock visible here before the listener reads the counters.
                synchronized (decoderCounters) {
                }
                VideoRendererEventListener videoRendererEventListener = eventDispatcher.z2Z5z;
                String debugInfo = Util.z2zz;
                // Every kind other than 0 passes the counters to z2Zz2.
                videoRendererEventListener.z2Zz2(decoderCounters);
                return;
            }
        }
    }
}
