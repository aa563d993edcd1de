/*
 * One Guava Function whose behavior is chosen by caseId, with target as the object that each case
 * works against. Case 0 reads the edge value between an endpoint pair's nodes. Case 1 escapes a
 * string. Case 2 returns the target collector whatever the input. Cases 3 and 4 return the track
 * unchanged. Any other case shrinks an oversized bitmap.
 */
package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.session.SizeLimitedBitmapLoader;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.util.Clock;
import com.google.common.base.Function;
import com.google.common.escape.Escaper;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ValueGraph;

import java.util.Objects;

public final class MultiFunction implements Function {
    public final int caseId;
    public final Object target;

    /**
     * Argument order: target first, then the case number.
     */
    public MultiFunction(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 0:
                EndpointPair endpointPair = (EndpointPair) obj;
                Object objNodeU = endpointPair.nodeU();
                Object objNodeV = endpointPair.nodeV();
                // A missing edge yields null, which requireNonNull turns into a
                // NullPointerException.
                Object objEdgeValueOrDefault = ((ValueGraph) this.target).edgeValueOrDefault(objNodeU, objNodeV, null);
                Objects.requireNonNull(objEdgeValueOrDefault);
                return objEdgeValueOrDefault;
            case 1:
                return ((Escaper) this.target).escape((String) obj);
            case 2:
                Clock clock = (Clock) obj;
                return (AnalyticsCollector) this.target;
            case 3:
                // getClass on the extractor only forces a non-null check; the track is returned as
                // it came in.
                Track track = (Track) obj;
                ((FragmentedMp4Extractor) this.target).getClass();
                return track;
            case 4:
                com.google.android.exoplayer2.extractor.mp4.Track track2 = (com.google.android.exoplayer2.extractor.mp4.Track) obj;
                ((com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor) this.target).getClass();
                return track2;
            default:
                SizeLimitedBitmapLoader sizeLimitedBitmapLoader = (SizeLimitedBitmapLoader) this.target;
                Bitmap bitmap = (Bitmap) obj;
                sizeLimitedBitmapLoader.getClass();
                if (bitmap.getWidth() > sizeLimitedBitmapLoader.maxBitmapSize || bitmap.getHeight() > sizeLimitedBitmapLoader.maxBitmapSize) {
                    // Uses the smaller ratio so both sides fit and the aspect ratio is kept. With
                    // a 4000x2000 bitmap and a maximum of 1000, min(0.25, 0.5) = 0.25, giving
                    // 1000x500.
                    float scale = Math.min((float) sizeLimitedBitmapLoader.maxBitmapSize / (float) bitmap.getWidth(), (float) sizeLimitedBitmapLoader.maxBitmapSize / (float) bitmap.getHeight());
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
                }
                // From API 31 the bitmap is passed through asShared; on older versions it is
                // returned as is.
                return Build.VERSION.SDK_INT >= 31 ? bitmap.asShared() : bitmap;
        }
    }
}
