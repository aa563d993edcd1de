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

    public AnalyticsEvent2(AnalyticsListener.EventTime earliest, Object obj, int eventType) {
        this.eventType = eventType;
        this.eventTime = earliest;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.eventType) {
            case 0:
                ((AnalyticsListener) obj).ZZZ2z(this.eventTime);
                break;
            case 1:
                ((AnalyticsListener) obj).Z55ZZ(this.eventTime);
                break;
            case 2:
                ((AnalyticsListener) obj).z2z5Z(this.eventTime);
                break;
            case 3: {
                ((AnalyticsListener) obj).getClass();
                ((AnalyticsListener) obj).zZ222(this.eventTime);
                break;
            }
            case 4:
                ((AnalyticsListener) obj).ZZZ55(this.eventTime);
                break;
            default:
                ((AnalyticsListener) obj).zz5z5(this.eventTime);
                break;
        }
    }
}
