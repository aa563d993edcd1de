/*
 * One ListenerSet event type that serves two analytics callbacks. It captures the event time and
 * the metadata when it is created. ListenerSet then calls invoke once for each registered
 * listener, and invoke hands the same captured values to each of them.
 */
package com.zaldavik.drama;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MetadataChangedEvent implements ListenerSet.Event {
    /**
     * Chooses the callback inside invoke, so callers must pass 0 for media metadata changes.
     */
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata mediaMetadata;

    public MetadataChangedEvent(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.mediaMetadata = mediaMetadata;
    }

    // Type 0 reports media metadata, any other type reports playlist metadata.
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The cast means every listener in the set must implement AnalyticsListener, or invoke
        // throws ClassCastException.
        AnalyticsListener listener = (AnalyticsListener) obj;
        switch (this.eventType) {
            case 0:
                listener.onMediaMetadataChanged(this.eventTime, this.mediaMetadata);
                return;
            default:
                listener.onPlaylistMetadataChanged(this.eventTime, this.mediaMetadata);
                return;
        }
    }
}
