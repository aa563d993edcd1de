/*
 * Cache key wrapping any non-null object: equality and hash delegate to the wrapped object, and
 * the digest is fed the bytes of its string form in Glide's key charset.
 */
package com.zaldavik.drama;

import java.security.MessageDigest;

public final class ObjectCacheKey implements CharsetConstants {

    private final Object object;

    public ObjectCacheKey(Object object) {
        // Null is rejected here, so equals, hashCode and updateDigest can use the field without
        // checks.
        com.bumptech.glide.util.Preconditions.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ObjectCacheKey) {
            return this.object.equals(((ObjectCacheKey) obj).object);
        }
        return false;
    }

    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(this.object.toString().getBytes(com.bumptech.glide.load.Key.CHARSET));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ObjectKey{object=");
        return HashUtil.appendAndBuild(sb, this.object, '}');
    }
}
