/*
 * Guava Supplier that returns one stored object, with kind choosing the type it is cast to. Kinds
 * 0 to 8 return that same object, and any other kind, negatives included, reads an AtomicBoolean.
 */
package com.zaldavik.drama;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.common.base.Supplier;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchSupplier implements Supplier {
    public final int kind;
    public final Object value;

    /**
     * The caller must pair the object with a matching kind; a mismatch surfaces only when get is
     * called, as ClassCastException.
     */
    public SwitchSupplier(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                // The casts act only as type checks; the stored reference is returned unchanged.
                return (LoadControl) obj;
            case 1:
                return (DefaultLoadControl) obj;
            case 2:
                return (DefaultMediaSourceFactory) obj;
            case 3:
                return (RenderersFactory) obj;
            case 4:
                return (MediaSource.Factory) obj;
            case 5:
                return (DefaultRenderersFactory) obj;
            case 6:
                return (BandwidthMeter) obj;
            case 7:
                return (cc.admaster.android.b) obj;
            case 8:
                return (TrackSelector) obj;
            default:
                // Reads the flag on every call, so if it is later set to true, the next get
                // returns TRUE instead of a fixed value.
                return Boolean.valueOf(((AtomicBoolean) obj).get());
        }
    }
}
