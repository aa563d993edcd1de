/*
 * Carries an event time and an integer tag so that a ListenerSet can pass one of six
 * AnalyticsListener callbacks to its listeners. invoke casts the listener and picks the callback
 * by tag: 0 seek started, 1 DRM keys loaded, 2 DRM keys restored, 3 DRM keys removed, 4 DRM
 * session released, and any other value player released.
 */
package com.zaldavik.drama;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Analytics event with no extra parameters.
 * Dispatches one of several AnalyticsListener callbacks that take only the event time.
 */
public final class AnalyticsEvent2 implements ListenerSet.Event {

    public final int eventType;

    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEvent2(AnalyticsListener.EventTime earliest, int i) {
        this.eventType = i;
        this.eventTime = earliest;
    }

    /**
     * The Object argument is ignored; this overload stores the same two fields as the other
     * constructor.
     */
    public AnalyticsEvent2(AnalyticsListener.EventTime earliest, Object obj, int eventType) {
        this.eventType = eventType;
        this.eventTime = earliest;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.eventType) {
            case 0:
                ((AnalyticsListener) obj).onSeekStarted(this.eventTime);
                break;
            case 1:
                ((AnalyticsListener) obj).onDrmKeysLoaded(this.eventTime);
                break;
            case 2:
                ((AnalyticsListener) obj).onDrmKeysRestored(this.eventTime);
                break;
            case 3: {
                ((AnalyticsListener) obj).getClass();
                ((AnalyticsListener) obj).onDrmKeysRemoved(this.eventTime);
                break;
            }
            case 4:
                ((AnalyticsListener) obj).onDrmSessionReleased(this.eventTime);
                break;
            // Any tag outside 0 to 4, including negative values, lands here, so an unexpected tag
            // reports a player release rather than failing.
            default:
                ((AnalyticsListener) obj).onPlayerReleased(this.eventTime);
                break;
        }
    }
}
