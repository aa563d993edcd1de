package com.zaldavik.drama;

import java.security.MessageDigest;

/** A cache-key part: writes the bytes that tell it apart into the digest of a disk-cache key. */
public interface ICharsetConstants {
    void updateDiskCacheKey(MessageDigest messageDigest);
}
