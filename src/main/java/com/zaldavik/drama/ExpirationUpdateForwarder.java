/*
 * Adapts the platform MediaDrm expiration callback to an ExoPlayer ExoMediaDrm listener, so
 * ExoPlayer code sees its own DRM wrapper.
 */
package com.zaldavik.drama;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

public final class ExpirationUpdateForwarder implements MediaDrm.OnExpirationUpdateListener {
    public final FrameworkMediaDrm mediaDrm;
    public final ExoMediaDrm.OnExpirationUpdateListener listener;

    public ExpirationUpdateForwarder(FrameworkMediaDrm frameworkMediaDrm, ExoMediaDrm.OnExpirationUpdateListener onExpirationUpdateListener) {
        this.mediaDrm = frameworkMediaDrm;
        this.listener = onExpirationUpdateListener;
    }

    @Override // android.media.MediaDrm.OnExpirationUpdateListener
    public final void onExpirationUpdate(MediaDrm mediaDrm, byte[] bArr, long j) {
        // The platform MediaDrm argument is replaced by the FrameworkMediaDrm stored at
        // construction; the session id bytes and the expiry time are passed through unchanged.
        FrameworkMediaDrm frameworkMediaDrm = this.mediaDrm;
        this.listener.onExpirationUpdate(frameworkMediaDrm, bArr, j);
    }
}
