/*
 * Packages one DRM session notification as a Runnable, so it can be posted to whichever thread or
 * handler later runs it. The event type is fixed by kind at construction. Every branch reads the
 * window index and media period id from the dispatcher and passes them to the matching listener
 * method.
 */
package com.zaldavik.drama;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;

public final class DrmEventTask implements Runnable {
    public final int kind; // 0: removed, 1: restored, 2: loaded, other: released
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;

    public DrmEventTask(DrmSessionEventListener.EventDispatcher dispatcher,
                        DrmSessionEventListener listener,
                        int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // The mediaPeriodId may be null for events that are not tied to a period, and it
                // is passed on unchanged.
                int windowIndex = dispatcher.windowIndex;
                MediaSource.MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
                listener.onDrmKeysRemoved(windowIndex, mediaPeriodId);
                break;
            }
            case 1: {
                int windowIndex = dispatcher.windowIndex;
                MediaSource.MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
                listener.onDrmKeysRestored(windowIndex, mediaPeriodId);
                break;
            }
            case 2: {
                int windowIndex = dispatcher.windowIndex;
                MediaSource.MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
                listener.onDrmKeysLoaded(windowIndex, mediaPeriodId);
                break;
            }
            // Any kind outside 0 to 2, including negative values, ends up here and reports a
            // session release rather than doing nothing.
            default: {
                int windowIndex = dispatcher.windowIndex;
                MediaSource.MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
                listener.onDrmSessionReleased(windowIndex, mediaPeriodId);
                break;
            }
        }
    }
}
