/*
 * Serves two roles depending on the constructor used. As a media3 ListenerSet event it reports a
 * bandwidth estimate to an AnalyticsListener, and as an AVMDL log supplier it formats a request
 * line through AVMDLHttpExcutor.z2zz. The request field holds either the EventTime or the
 * AVMDLRequest, so each role works only on instances built by its matching constructor.
 */
package com.zaldavik.drama;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.ss.mediakit.downloader.AVMDLHttpExcutor;
import com.ss.mediakit.downloader.AVMDLRequest;
import com.ss.mediakit.medialoader.AVMDLLog;

public final class RequestLogEvent implements AVMDLLog.LogMessageSupplier, ListenerSet.Event {
    public final Object request;
    public final long tagOrTimeMs;
    public final long extraValue;
    public final int threadNo;

    public RequestLogEvent(long tagOrTimeMs, long extraValue, AVMDLRequest request, int threadNo) {
        this.tagOrTimeMs = tagOrTimeMs;
        this.extraValue = extraValue;
        this.request = request;
        this.threadNo = threadNo;
    }

    public RequestLogEvent(AnalyticsListener.EventTime eventTime, int threadNo, long tagOrTimeMs, long extraValue) {
        this.request = eventTime;
        this.threadNo = threadNo;
        this.tagOrTimeMs = tagOrTimeMs;
        this.extraValue = extraValue;
    }

    /**
     * Passes threadNo, tagOrTimeMs and extraValue in that order as onBandwidthEstimate's int load
     * time, long bytes loaded and long bitrate estimate arguments. The cast fails if request is
     * not an EventTime.
     */
    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).onBandwidthEstimate((AnalyticsListener.EventTime) this.request, this.threadNo, this.tagOrTimeMs,
                this.extraValue);
    }

    @Override
    public String get() {
        // Casting request to AVMDLRequest throws ClassCastException on an instance built with the
        // EventTime constructor.
        return AVMDLHttpExcutor.z2zz(this.tagOrTimeMs, this.extraValue, (AVMDLRequest) this.request, this.threadNo);
    }
}
