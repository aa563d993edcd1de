/*
 * Deferred delivery of one media-source load event to a listener. The event kind is chosen by an
 * integer code. The runnable can be posted to whichever thread the listener expects. run() then
 * calls the matching callback, taking the window index and media period id from the dispatcher and
 * passing the stored load info and media data unchanged.
 */
package com.zaldavik.drama;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class LoadEventRunnable implements Runnable {
    // 0 = load completed, 1 = load canceled, anything else = load started
    public final int eventType;
    /**
     * Supplies the window index and media period id passed to each callback.
     */
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaSourceEventListener listener;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    public LoadEventRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.eventType = i;
        this.dispatcher = eventDispatcher;
        this.listener = mediaSourceEventListener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.eventType) {
            case 0:
                MediaSourceEventListener mediaSourceEventListener = this.listener;
                MediaSourceEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                // Each branch returns right after its single callback, so exactly one listener
                // method fires per run.
                mediaSourceEventListener.onLoadCompleted(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, this.loadEventInfo, this.mediaLoadData);
                return;
            case 1:
                MediaSourceEventListener mediaSourceEventListener2 = this.listener;
                MediaSourceEventListener.EventDispatcher eventDispatcher2 = this.dispatcher;
                mediaSourceEventListener2.onLoadCanceled(eventDispatcher2.windowIndex, eventDispatcher2.mediaPeriodId, this.loadEventInfo, this.mediaLoadData);
                return;
            // Any code other than 0 or 1, including negative values, is treated as a load start.
            default:
                MediaSourceEventListener mediaSourceEventListener3 = this.listener;
                MediaSourceEventListener.EventDispatcher eventDispatcher3 = this.dispatcher;
                mediaSourceEventListener3.onLoadStarted(eventDispatcher3.windowIndex, eventDispatcher3.mediaPeriodId, this.loadEventInfo, this.mediaLoadData);
                return;
        }
    }
}
