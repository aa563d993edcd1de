/*
 * Pairs an integer tag with another CharsetConstants, so both feed into the digest, equality and
 * the hash code.
 */
package com.zaldavik.drama;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class DigestPair implements CharsetConstants {
    public final CharsetConstants inner;
    public final int tag;

    public DigestPair(int tag, CharsetConstants inner) {
        this.tag = tag;
        this.inner = inner;
    }

    @Override // com.zaldavik.drama.CharsetConstants
    public final void updateDigest(MessageDigest messageDigest) {
        this.inner.updateDigest(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.tag).array());
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof DigestPair) {
            DigestPair other = (DigestPair) object;
            // Two pairs are equal only when the tags match and the inner values are equal.
            if (this.tag != other.tag || !this.inner.equals(other.inner)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return HashCodeUtils.combine(this.tag, this.inner.hashCode());
    }
}
