/*
 * Singleton signature that adds no bytes to a digest, so updating a MessageDigest with it leaves
 * the digest unchanged.
 */
package com.zaldavik.drama;

import java.security.MessageDigest;

public final class EmptySignature implements CharsetConstants {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
