package com.zaldavik.drama;

import android.util.Log;
import com.thinkup.banner.api.TUBannerListener;
import com.thinkup.banner.api.TUBannerView;
import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.rewardvideo.api.TURewardVideoAd;
import com.thinkup.rewardvideo.api.TURewardVideoListener;
import com.thinkup.splashad.api.TUSplashAd;
import com.thinkup.splashad.api.TUSplashAdExtraInfo;
import com.thinkup.splashad.api.TUSplashAdListener;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;
import kotlin.Result;
import kotlin.coroutines.Continuation;

/*
 * CachedAdLoader's disk-cache role moved here unchanged, out of the build (the class is R8's merge of a TopOn load
 * listener and Glide's DiskLruCache wrapper): the File constructor is called only by DiskCacheHolder's moved kind
 * (DiskCacheHolderInternals.java), so nothing in the app builds this role; it names DiskCacheConfig and
 * CacheWriteRequest, which the tree has nowhere. The class below only holds the moved text; it is not meant to compile.
 */
final class CachedAdLoaderInternals {
    // Disk cache use: the same fields hold the key locks, the cache directory, its 250 MiB size and the key hasher.
    public CachedAdLoader(File file) {
        this.adUnitId = new EntryDao(4);
        this.placementId = file;
        this.startTimeMillis = 262144000L;
        this.payload = new DigestHasher();
    }

    @Override
    public final void store(CharsetConstants charsetConstants, CacheWriteRequest writeRequest) {

        String digest = ((DigestHasher) this.payload).digest(charsetConstants);
        EntryDao callbackHolder = (EntryDao) this.adUnitId;
        LockState lockState;
        // Take (or reuse a pooled) per-key lock and count this holder.
        synchronized (callbackHolder) {
            lockState = (LockState) ((HashMap) callbackHolder.getPrimary()).get(digest);
            if (lockState == null) {
                EntryPool delegatingFactory = (EntryPool) callbackHolder.getSecondary();
                synchronized (delegatingFactory.queue) {
                    lockState = (LockState) delegatingFactory.queue.poll();
                }
                if (lockState == null) {
                    lockState = new LockState();
                }
                ((HashMap) callbackHolder.getPrimary()).put(digest, lockState);
            }
            lockState.holdCount++;
        }
        lockState.lock.lock();
        try {
            if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
                Objects.toString(charsetConstants);
            }
            try {
                DiskCacheConfig diskCache = getDiskCache();
                ConnectionPool connectionPool = diskCache.get(digest);
                if (connectionPool != null) {
                    return;
                }
                com.facebook.internal.Z2z editor = diskCache.edit(digest);
                if (editor == null) {
                    throw new IllegalStateException("Had two simultaneous puts for: ".concat(digest));
                }
                try {
                    File file = editor.z2Zz5();
                    Object obj = writeRequest.data;
                    EncodeOptions encodeOptions = (EncodeOptions) writeRequest.options;
                    if (((ResourceEncoder) writeRequest.encoder).encode(obj, file, encodeOptions)) {
                        DiskCacheConfig.complete((DiskCacheConfig) editor.zZ5Z5, editor, true);
                        editor.z2Z5z = true;
                    }
                } finally {
                    if (!editor.z2Z5z) {
                        try {
                            editor.z2zz();
                        } catch (IOException unused) {
                        }
                    }
                }
            } catch (IOException e) {
                if (Log.isLoggable("DiskLruCacheWrapper", 5)) {
                }
            }
        } finally {
            ((EntryDao) this.adUnitId).releaseKeyedLock(digest);
        }
    }

    public final synchronized DiskCacheConfig getDiskCache() throws IOException {
        if (((DiskCacheConfig) this.diskCache) == null) {
            this.diskCache = DiskCacheConfig.open((File) this.placementId, this.startTimeMillis);
        }
        return (DiskCacheConfig) this.diskCache;
    }

    @Override
    public final File fileFor(CharsetConstants charsetConstants) {

        String digest = ((DigestHasher) this.payload).digest(charsetConstants);
        if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
            Objects.toString(charsetConstants);
        }
        try {
            ConnectionPool connectionPool = getDiskCache().get(digest);
            if (connectionPool != null) {
                return ((File[]) connectionPool.files)[0];
            }
            return null;
        } catch (IOException unused) {
            if (Log.isLoggable("DiskLruCacheWrapper", 5)) {
            }
            return null;
        }
    }
}
