/*
 * Delivers one analytics listener callback with a stored EventTime and boolean, using eventType to
 * choose which of four listener methods to call.
 */
package com.zaldavik.drama;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventInvoker3 implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;

    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, boolean z, int i) {
        this.eventType = i;
        this.eventTime = eventTime;
        this.flag = z;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventType;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // eventType values 0, 1 and 2 map to their own methods. Any other value, including a
        // negative one, goes to Z55Z5.
        switch (i) {
            case 0:
                AnalyticsListener.EventTime eventTime = this.eventTime;
                analyticsListener.getClass();
                analyticsListener.zZ225(eventTime, this.flag);
                break;
            case 1:
                analyticsListener.z22(this.eventTime, this.flag);
                break;
            case 2:
                analyticsListener.z2zz(this.eventTime, this.flag);
                break;
            default:
                analyticsListener.Z55Z5(this.eventTime, this.flag);
                break;
        }
    }
}
