/*
 * Derives three string keys once, at class load, by XOR-decoding one-byte arrays against a shared
 * key array.
 */
package com.zaldavik.drama;

public abstract class StringConstants4 {
    public static final String primaryKey;
    public static final String secondaryKey;
    public static final String tertiaryKey;

    static {
        // All three keys use this base, so they differ only by their single input byte.
        byte[] encBase = ByteConstantsB.key;

        byte[] primaryBytes = { (byte) 0x5E };
        primaryKey = StringDecoder.xorDecode(primaryBytes, encBase);

        byte[] secondaryBytes = { (byte) 0x5D };
        secondaryKey = StringDecoder.xorDecode(secondaryBytes, encBase);

        byte[] tertiaryBytes = { (byte) 0x5C };
        tertiaryKey = StringDecoder.xorDecode(tertiaryBytes, encBase);
    }
}
