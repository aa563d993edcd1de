/*
 * Carries a target object, a long value and a kind, so one object can act as a log-message
 * supplier, a media3 ListenerSet event, or a yads callback. get() builds a message from the
 * target, cast to AVMDLResponse, and the value. invoke() picks its branch by kind and casts both
 * target and listener to that branch's types, so callers must pair each kind with matching
 * objects.
 */
package com.zaldavik.drama;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.ss.mediakit.downloader.AVMDLResponse;
import com.ss.mediakit.medialoader.AVMDLLog;

import yads.fe1;

public final class MediaEventAction implements AVMDLLog.LogMessageSupplier, ListenerSet.Event, fe1 {
    public final int kind;
    public final Object target;
    public final long value;

    public MediaEventAction(Object target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public final String get() {
        return AVMDLResponse.z2zz((AVMDLResponse) this.target, this.value);
    }

    // kind 1 notifies an AnalyticsListener; any other kind forwards to the ads callback.
    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 1:
                ((AnalyticsListener) listener).Z2Zz((AnalyticsListener.EventTime) this.target, this.value);
                return;
            default:
                long time = this.value;
                yads.kd callback = (yads.kd) listener;
                yads.za0.a((yads.id) this.target, time, callback);
                return;
        }
    }
}
