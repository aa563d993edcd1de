/*
 * Delivers one captured media load event to a MediaSourceEventListener: kind 0 reports it as
 * completed and any other kind as canceled. The dispatcher's window index and media period id are
 * read when accept runs. The load info and media data captured at construction are passed as they
 * are.
 */
package com.zaldavik.drama;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaLoadEventConsumer implements Consumer {
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    /**
     * 0 means load completed; any other value means load canceled.
     */
    public final int kind;

    public MediaLoadEventConsumer(MediaSourceEventListener.EventDispatcher dispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    /**
     * The object passed in must be a MediaSourceEventListener, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) obj;
        switch (i) {
            case 0:
                mediaSourceEventListener.onLoadCompleted(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId, this.loadEventInfo, this.mediaLoadData);
                return;
            default:
                mediaSourceEventListener.onLoadCanceled(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId, this.loadEventInfo, this.mediaLoadData);
                return;
        }
    }
}
