/*
 * Mutable settings that buildCache turns into an ImageLoader, sizing it as a fraction of the space
 * on the directory's volume.
 */
package com.zaldavik.drama;

import android.os.StatFs;

import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DiskCacheBuilder {

    public CachePolicies indexStore;

    public double sizeRatio;

    public long minSize;

    public long maxSize;

    public okio.Path directory;

    public CoroutineDispatcher dispatcher;

    public final ImageLoader buildCache() {
        okio.Path appConstants = this.directory;
        if (appConstants == null) {
            throw new IllegalStateException("directory == null");
        }
        // Size stays 0 when sizeRatio is 0 or negative. Example: ratio 0.02 on 1,000,000 blocks of
        // 4,096 bytes gives 81,920,000 bytes, then clamped to minSize..maxSize; a failing StatFs,
        // or minSize above maxSize making coerceIn throw, falls back to minSize.
        long j = 0;
        if (this.sizeRatio > 0.0d) {
            try {
                StatFs statFs = new StatFs(appConstants.toFile().getAbsolutePath());
                j = RangesKt.coerceIn((long) (this.sizeRatio * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), this.minSize, this.maxSize);
            } catch (Exception e) {
                j = this.minSize;
            }
        }
        return new ImageLoader(j, this.indexStore, appConstants, this.dispatcher);
    }
}
