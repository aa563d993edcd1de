/*
 * Lazily holds a media player and a media cache, built by ServiceInitializer 2 and 3.
 * ReportingServices reads the cache each time it creates a reporter.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaPlayer;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class MediaServices {
    public static final Lazy mediaPlayer = LazyKt.lazy(new ServiceInitializer(2));
    public static final Lazy mediaCache = LazyKt.lazy(new ServiceInitializer(3));

    public static MediaPlayer getMediaPlayer() {
        return (MediaPlayer) mediaPlayer.getValue();
    }
}
