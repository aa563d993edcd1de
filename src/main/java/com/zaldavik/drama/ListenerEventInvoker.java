/*
 * Delivers one player analytics event to each listener of an ExoPlayer or Media3 ListenerSet. The
 * constructor captures an event time, an int and a boolean, and invoke() calls the listener method
 * that caseId selects. Cases 0 to 2 target the ExoPlayer AnalyticsListener, and any other case
 * targets the Media3 one.
 */
package com.zaldavik.drama;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ListenerEventInvoker implements ListenerSet.Event, androidx.media3.common.util.ListenerSet.Event {
    public final int caseId;
    public final Object target;
    public final int state;
    public final boolean flag;

    /**
     * Always builds case 2, so the volume callback gets n as the volume and bl as the muted flag.
     */
    public ListenerEventInvoker(AnalyticsListener.EventTime eventTime, int n, boolean bl) {
        this.caseId = 2;
        this.target = eventTime;
        this.state = n;
        this.flag = bl;
    }

    /**
     * General form. The target must be an EventTime of the listener family that n2 selects
     * (ExoPlayer for 0 to 2, Media3 otherwise), or invoke throws ClassCastException.
     */
    public ListenerEventInvoker(Object object, boolean bl, int n, int n2) {
        this.caseId = n2;
        this.target = object;
        this.flag = bl;
        this.state = n;
    }

    @Override
    public final void invoke(Object object) {
        switch (this.caseId) {
            // Each callback gets flag and state in the order it declares them: playWhenReady first
            // for cases 0 and 1, volume first for the volume cases.
            case 0:
                ((AnalyticsListener) object).onPlayWhenReadyChanged((AnalyticsListener.EventTime) this.target, this.flag, this.state);
                return;
            case 1:
                ((AnalyticsListener) object).onPlayerStateChanged((AnalyticsListener.EventTime) this.target, this.flag, this.state);
                return;
            case 2:
                ((AnalyticsListener) object).onDeviceVolumeChanged((AnalyticsListener.EventTime) this.target, this.state, this.flag);
                return;
            default:
                ((androidx.media3.exoplayer.analytics.AnalyticsListener) object).onDeviceVolumeChanged((androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.target, this.state, this.flag);
                return;
        }
    }
}
