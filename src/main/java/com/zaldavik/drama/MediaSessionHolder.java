package com.zaldavik.drama;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

/** Holds the media session whose metadata an {@link ImageTargetCallback} of kind 0 gives the loaded artwork. */
public final class MediaSessionHolder {
    public final MediaSessionCompat session;

    public MediaSessionHolder(MediaSessionCompat session) {
        this.session = session;
    }

    /** Readies a metadata bundle for the session: its class loader set. */
    public static void prepareBundle(Bundle bundle) {
        MediaSessionCompat.ensureClassLoader(bundle);
    }

    public final void updateMetadata(MediaMetadataCompat metadata) {
        this.session.setMetadata(metadata);
    }
}
