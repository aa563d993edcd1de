package com.zaldavik.drama.unreached;

import com.zaldavik.drama.*;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

/*
 * Event type 1 of AnalyticsEventInvoker2.invoke, moved here unchanged and excluded from the build (the other types are
 * back in AnalyticsEventInvoker2): it calls AnalyticsListener.onSeekProcessed(EventTime), which the served
 * exoplayer-core 2.19.1 no longer declares (no other member matches).
 */
final class AnalyticsEventInvoker2 {
    public final void invoke(Object listener) {
        switch (this.eventType) {
            case 1:
                ((AnalyticsListener)listener).onSeekProcessed(this.eventTime);
                break;
        }
    }
}
