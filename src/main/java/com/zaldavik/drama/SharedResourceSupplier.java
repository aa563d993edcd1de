/*
 * Guava Supplier that builds one media-playback helper, chosen by the selector. The helpers are
 * single-thread listening executors, a notification icon size, random session ids, ExoPlayer and
 * Media3 default load controls, and locks. Each get call makes a new object or value. A selector
 * with no case throws IllegalStateException.
 */
package com.zaldavik.drama;

import android.content.res.Resources;
import android.util.Base64;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.SimpleBitmapLoader;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SharedResourceSupplier implements Supplier {
    public final int selector;

    public SharedResourceSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                {
                    Supplier supplier = DataSourceBitmapLoader.zZ5Z5;
                    // Each call starts a new single-thread executor, and its thread belongs to
                    // whoever receives it.
                    return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
                }
            case 1:
                {
                    Supplier supplier = DefaultMediaNotificationProvider.z2Zz2;
                    Resources system = Resources.getSystem();
                    int dimensionPixelSize;
                    try {
                        // Looks up the platform's notification right-icon size. If that resource
                        // is missing, it falls back to 48dp in pixels, so density 2.0 gives 96.
                        dimensionPixelSize = system.getDimensionPixelSize(system.getIdentifier("notification_right_icon_size", "dimen", "android"));
                    } catch (Resources.NotFoundException unused) {
                        // The cast to int truncates, so density 1.33 gives 63 rather than 64.
                        dimensionPixelSize = (int) (system.getDisplayMetrics().density * 48.0f);
                    }
                    return dimensionPixelSize;
                }
            case 2:
                {
                    byte[] bArr = new byte[12];
                    DefaultPlaybackSessionManager.z2Zz2.nextBytes(bArr);
                    // 12 random bytes encode to exactly 16 Base64 characters. Flag 10 is URL_SAFE
                    // (8) plus NO_WRAP (2), giving a URL-safe id on one line.
                    return Base64.encodeToString(bArr, 10);
                }
            case 3:
                {
                    byte[] bArr = new byte[12];
                    // Same id scheme as selector 2, but drawn from the Media3 session manager's
                    // random source.
                    androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager.Z55Z5.nextBytes(bArr);
                    return Base64.encodeToString(bArr, 10);
                }
            case 4:
                return new DefaultLoadControl();
            case 5:
                return new androidx.media3.exoplayer.DefaultLoadControl();
            case 6:
                {
                    Supplier supplier = SimpleBitmapLoader.z2Z5z;
                    return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
                }
            case 7:
                // false asks for a non-fair lock, so waiting threads get no ordering guarantee.
                return new ReentrantLock(false);
            case 8:
                // Each call returns a new read-write lock with default non-fair ordering.
                return new ReentrantReadWriteLock();
            default:
                // Reached for any selector outside 0 to 8.
                throw new IllegalStateException();
        }
    }
}
