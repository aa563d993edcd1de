/*
 * Lets a media3 ListenerSet deliver one of two load-related analytics callbacks, chosen by
 * eventType, using the captured event time and load data.
 */
package com.zaldavik.drama;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class MediaLoadEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData loadData;

    /**
     * The type code is the last argument: 0 selects upstream-discarded, and any other value
     * selects downstream-format-changed.
     */
    public MediaLoadEvent(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int i) {
        this.eventType = i;
        this.eventTime = eventTime;
        this.loadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        // The listener set passes each registered listener in turn; an object that is not an
        // AnalyticsListener fails here with ClassCastException.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (this.eventType) {
            case 0:
                analyticsListener.onUpstreamDiscarded(this.eventTime, this.loadData);
                return;
            default:
                analyticsListener.onDownstreamFormatChanged(this.eventTime, this.loadData);
                return;
        }
    }
}
