/*
 * Stores an int code, a payload and a long offset for two callback interfaces. As an AVMDLLog
 * message supplier, get passes all three to AVMDLDNSParserBridge.z2Z5z. As a ListenerSet event,
 * invoke passes them to AnalyticsListener.Z55Z2. The payload must suit the interface in use, a
 * String for get and an EventTime for invoke, or the casts throw ClassCastException.
 */
package com.zaldavik.drama;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParserBridge;

public final class AnalyticsEventLogger3 implements AVMDLLog.LogMessageSupplier, ListenerSet.Event {
    public final int code;
    public final Object payload;
    public final long offset;

    public AnalyticsEventLogger3(int code, String payload, long offset) {
        this.code = code;
        this.payload = payload;
        this.offset = offset;
    }

    /**
     * The extra argument is accepted but not stored.
     */
    public AnalyticsEventLogger3(AnalyticsListener.EventTime eventTime, int code, long offset, long extra) {
        this.payload = eventTime;
        this.code = code;
        this.offset = offset;
    }

    @Override // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public String get() {
        return AVMDLDNSParserBridge.z2Z5z(this.code, this.offset, (String) this.payload);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).Z55Z2(this.code, this.offset, (AnalyticsListener.EventTime) this.payload);
    }
}
