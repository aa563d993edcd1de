package com.zaldavik.drama;

import java.security.MessageDigest;

/** Adds an option's value to a cache key's digest (ViewDelegate as the image loader's key updater). */
public interface CacheKeyUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
