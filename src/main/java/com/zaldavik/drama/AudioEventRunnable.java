/*
 * Delivers one audio renderer event, chosen by kind, to the listener inside an EventDispatcher
 * when run. Kind 0 passes the decoder counters to one listener method. Any other kind briefly
 * takes the counters' lock and then passes them to a different listener method.
 */
package com.zaldavik.drama;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioEventRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 for the first listener call, every other value for the second.
     */
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int i) {
        this.kind = i;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                eventDispatcher.getClass();
                String str = Util.z2zz;
                eventDispatcher.listener.z2z5Z(this.counters);
                return;
            default:
                AudioRendererEventListener.EventDispatcher eventDispatcher2 = this.dispatcher;
                DecoderCounters decoderCounters = this.counters;
                eventDispatcher2.getClass();
                // Taking and releasing the counters' monitor makes writes done under that same
                // monitor on other threads visible before the listener reads them.
                synchronized (decoderCounters) {
                }
                AudioRendererEventListener eventListener = eventDispatcher2.listener;
                String str2 = Util.z2zz;
                eventListener.z2Zz5(decoderCounters);
                return;
        }
    }
}
