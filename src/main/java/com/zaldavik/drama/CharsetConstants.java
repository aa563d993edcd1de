package com.zaldavik.drama;

import java.security.MessageDigest;

/**
 * A key of the image loader's caches (signatures, source keys, object keys): writes the bytes that tell
 * it apart into the digest the disk-cache name is made from.
 */
public interface CharsetConstants {
    void updateDigest(MessageDigest messageDigest);
}
