/*
 * Carries one input format change. When ListenerSet dispatches it, the change is replayed to an
 * AnalyticsListener as either an audio change or a video change.
 */
package com.zaldavik.drama;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class InputFormatChangedEvent implements ListenerSet.Event {
    public final int trackType;
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation reuseEvaluation;

    public InputFormatChangedEvent(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int trackType) {
        this.trackType = trackType;
        this.eventTime = eventTime;
        this.format = format;
        this.reuseEvaluation = decoderReuseEvaluation;
    }

    @Override
    public final void invoke(Object obj) {
        int trackType = this.trackType;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Here 0 selects the audio callbacks and every other value selects the video ones. This
        // selector is separate from the track type passed to onDecoderInputFormatChanged.
        switch (trackType) {
            case 0:
                AnalyticsListener.EventTime eventTime = this.eventTime;
                Format format = this.format;
                // Both the two-argument and three-argument overloads fire, so a listener that
                // overrides either one still receives the change.
                analyticsListener.onAudioInputFormatChanged(eventTime, format);
                analyticsListener.onAudioInputFormatChanged(eventTime, format, reuseEvaluation);
                // 1 and 2 are the ExoPlayer constants C.TRACK_TYPE_AUDIO and C.TRACK_TYPE_VIDEO.
                analyticsListener.onDecoderInputFormatChanged(eventTime, 1, format);
                break;
            default:
                AnalyticsListener.EventTime eventTime2 = this.eventTime;
                Format format2 = this.format;
                analyticsListener.onVideoInputFormatChanged(eventTime2, format2);
                analyticsListener.onVideoInputFormatChanged(eventTime2, format2, reuseEvaluation);
                analyticsListener.onDecoderInputFormatChanged(eventTime2, 2, format2);
                break;
        }
    }
}
