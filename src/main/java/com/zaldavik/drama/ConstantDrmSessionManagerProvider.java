/*
 * Supplies the same DrmSessionManager, given at construction, for every media item.
 */
package com.zaldavik.drama;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ConstantDrmSessionManagerProvider implements DrmSessionManagerProvider {
    public final DrmSessionManager sessionManager;

    public ConstantDrmSessionManagerProvider(DrmSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public final DrmSessionManager get(MediaItem mediaItem) {
        DefaultTrackSelector.Parameters parameters = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT;
        // The MediaItem is never consulted, so items with different DRM configurations all share
        // this one manager. A null manager stored at construction is returned as null.
        return sessionManager;
    }
}
