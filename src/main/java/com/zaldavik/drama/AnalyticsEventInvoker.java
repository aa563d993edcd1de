/*
 * Packs an analytics event time, a string and a selector code into a ListenerSet.Event, so one
 * object can be handed to a ListenerSet and later applied to an AnalyticsListener. invoke uses the
 * code to pick one of four listener callbacks and passes both stored values to it.
 */
package com.zaldavik.drama;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    /**
     * Selects the callback in invoke: 0, 1 and 2 each map to their own method, and any other
     * value, negatives included, falls through to Z.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final String text;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, String str, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.text = str;
    }

    // The two timing values are accepted but not kept.
    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, String str, long first, long second, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.text = str;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        String str = this.text;
        // The cast throws ClassCastException if the set hands over anything that is not an
        // AnalyticsListener.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                analyticsListener.ZZz5Z(eventTime, str);
                return;
            case 1:
                analyticsListener.Z5255(eventTime, str);
                return;
            case 2:
                analyticsListener.zZ22Z(eventTime, str);
                return;
            default:
                analyticsListener.Z(eventTime, str);
                return;
        }
    }
}
