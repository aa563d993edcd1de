/*
 * Pairs a given MessageDigest with one ByteBuffer2, created per instance and returned by every
 * getBuffer call.
 */
package com.zaldavik.drama;

import java.security.MessageDigest;

public final class MessageDigestHasher implements Hasher {

    public final MessageDigest digest;
    public final ByteBuffer2 buffer = new ByteBuffer2();

    public MessageDigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final ByteBuffer2 getBuffer() {
        return this.buffer;
    }
}
