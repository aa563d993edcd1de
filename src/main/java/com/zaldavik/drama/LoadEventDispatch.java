/*
 * Listener-set event that delivers one media load notification to an AnalyticsListener. The event
 * time, load info and media data are fixed at construction, and a selector chooses whether the
 * listener hears started, completed or canceled.
 */
package com.zaldavik.drama;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

/** Event dispatch helper for load event listeners. */
public final class LoadEventDispatch implements ListenerSet.Event {

    /**
     * 0 means completed, 1 started, and any other number canceled.
     */
    public final int selector;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaData;

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // ListenerSet passes each listener as Object, so this cast requires that only
        // AnalyticsListener instances are registered.
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        int i = this.selector;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        MediaLoadData mediaLoadData = this.mediaData;
        LoadEventInfo loadEventInfo = this.loadInfo;
        // Selector 0 maps to onLoadCompleted, not onLoadStarted; for example new
        // LoadEventDispatch(t, info, data, 1) reports a start, and 5 reports a cancel.
        switch (i) {
            case 0:
                analyticsListener.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
                return;
            case 1:
                analyticsListener.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
                return;
            default:
                analyticsListener.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
                return;
        }
    }

    /**
     * The selector comes last in the argument list, although it is the first field set.
     */
    public LoadEventDispatch(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.selector = i;
        this.eventTime = eventTime;
        this.loadInfo = loadEventInfo;
        this.mediaData = mediaLoadData;
    }
}
