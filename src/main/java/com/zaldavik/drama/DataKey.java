package com.zaldavik.drama;

import java.security.MessageDigest;

/** Disk-cache key of a source's data: the source key with the request's signature. */
public final class DataKey implements CharsetConstants {
    public final CharsetConstants sourceKey;
    public final CharsetConstants signature;

    public DataKey(CharsetConstants sourceKey, CharsetConstants signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DataKey) {
            DataKey other = (DataKey) obj;
            return this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.signature.hashCode() + (this.sourceKey.hashCode() * 31);
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.sourceKey.updateDigest(messageDigest);
        this.signature.updateDigest(messageDigest);
    }
}
