/*
 * Maps a key to the hex text of its message digest and keeps results in an LRU cache sized 1000 so
 * that repeated keys skip hashing. Digest objects are borrowed from a pool created with size 10
 * and are returned in a finally block even when hashing throws. The cache lock is held only for
 * the lookup and the store, not while hashing.
 */
package com.zaldavik.drama;

import com.bumptech.glide.util.LruCache;

public final class DigestHasher {
    public final DataFetcherPool digestPool = PoolFactory.create(10, new Settings4(10));
    public final LruCache cache = new LruCache(1000L);

    public final String digest(CharsetConstants charsetConstants) {
        String str;
        synchronized (this.cache) {
            str = (String) this.cache.get(charsetConstants);
        }
        if (str == null) {
            MessageDigestHasher messageDigestHasher = (MessageDigestHasher) this.digestPool.acquire();
            try {
                charsetConstants.updateDigest(messageDigestHasher.digest);
                byte[] bytes = messageDigestHasher.digest.digest();
                char[] buffer = HashCodeUtils.hexBuffer;
                // The shared hex buffer is locked so that concurrent callers cannot interleave
                // writes. Each byte fills two chars, for example 0x3A gives hexDigits[3] then
                // hexDigits[10].
                synchronized (buffer) {
                    for (int i = 0; i < bytes.length; i++) {
                        byte b = bytes[i];
                        int index = i * 2;
                        char[] hexDigits = HashCodeUtils.hexDigits;
                        buffer[index] = hexDigits[(b & 0xff) >>> 4];
                        buffer[index + 1] = hexDigits[b & 0xf];
                    }
                    str = new String(buffer);
                }
            } finally {
                this.digestPool.release(messageDigestHasher);
            }
        }
        // Two threads that miss the same key may both hash it, and the later put overwrites the
        // entry with an equal string.
        synchronized (this.cache) {
            this.cache.put(charsetConstants, str);
            return str;
        }
    }
}
