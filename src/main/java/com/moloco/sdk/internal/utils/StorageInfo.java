/*
 * Immutable pair of available and total byte counts, compared and hashed field by field and
 * printed as readable text.
 */
package com.moloco.sdk.internal.utils;

import com.zaldavik.drama.HashUtil;

public final class StorageInfo {
    public final long availableBytes;
    public final long totalBytes;

    public StorageInfo(long availableBytes, long totalBytes) {
        this.availableBytes = availableBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The pattern match binds that only when other is a StorageInfo, so a null argument or any
        // other type returns false.
        if (!(other instanceof StorageInfo that)) {
            return false;
        }
        long availableBytes = that.availableBytes;
        if (this.availableBytes != availableBytes) {
            return false;
        }
        return this.totalBytes == that.totalBytes;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier mix: if availableBytes hashes to 2 and totalBytes to 5, the
        // result is 2*31+5 = 67, so swapping the two fields changes the hash.
        int i = Long.hashCode(this.availableBytes) * 31;
        return Long.hashCode(this.totalBytes) + i;
    }

    @Override
    public final String toString() {
        return HashUtil.appendAndBuild(new StringBuilder("StorageInfo(availableBytes=").append(this.availableBytes).append(", totalBytes="), this.totalBytes, ')');
    }
}
