/*
 * ResourceStore backed by one Buffer2 and an SdkBootstrap policy; the constructor rejects a file
 * that is not a directory. close and getDiskCache are both synchronized on the instance, so once
 * close has run, any later getDiskCache call throws IllegalStateException.
 */
package com.zaldavik.drama;

import java.io.Closeable;
import java.io.File;

public final class FileCacheStore extends ResourceStore {
    public final Buffer2 diskCache;
    public boolean closed;
    public final SdkBootstrap policy;

    public FileCacheStore(Buffer2 cachedResponse, File file, SdkBootstrap sdkBootstrap) {
        this.policy = sdkBootstrap;
        this.diskCache = cachedResponse;
        // The directory is only checked, never stored. A path that does not exist fails too,
        // because isDirectory returns false for it.
        if (!file.isDirectory()) {
            throw new IllegalArgumentException("cacheDirectory must be a directory.");
        }
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        Buffer2 memoryCache = this.diskCache;
        // diskCache may be null, and close simply skips it then.
        if (memoryCache != null) {
            DrawAdProvider.closeQuietly((Closeable) memoryCache);
        }
    }

    @Override
    public final synchronized Buffer2 getDiskCache() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        Buffer2 buffer2 = this.diskCache;
        if (buffer2 == null) {
            CachePolicies.DEFAULT.fail(null);
            throw null;
        }
        return buffer2;
    }

    @Override
    public final SdkBootstrap getPolicy() {
        return this.policy;
    }
}
