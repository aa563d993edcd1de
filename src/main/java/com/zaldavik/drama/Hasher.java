package com.zaldavik.drama;

/** A pooled digest holder of the image loader's key digests (MessageDigestHasher), with its state buffer. */
public interface Hasher {
    ByteBuffer2 getBuffer();
}
