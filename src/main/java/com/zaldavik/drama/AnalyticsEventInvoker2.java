/*
 * Wraps one player event time and an event code so that a ListenerSet can deliver the matching
 * AnalyticsListener callback to each registered listener.
 */
package com.zaldavik.drama;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object listener) {
        // There is no case 1, so code 1 and every code outside 0 and 2 to 5 end in
        // onPlayerReleased. For example, code 4 calls onDrmKeysRemoved with the stored event time.
        switch (this.eventType) {
            case 0:
                ((AnalyticsListener)listener).onSeekStarted(this.eventTime);
                break;
            case 2:
                ((AnalyticsListener)listener).onDrmKeysLoaded(this.eventTime);
                break;
            case 3:
                ((AnalyticsListener)listener).onDrmSessionReleased(this.eventTime);
                break;
            case 4:
                ((AnalyticsListener)listener).onDrmKeysRemoved(this.eventTime);
                break;
            case 5:
                ((AnalyticsListener)listener).onDrmKeysRestored(this.eventTime);
                break;
            default:
                ((AnalyticsListener)listener).onPlayerReleased(this.eventTime);
        }

    }
}
