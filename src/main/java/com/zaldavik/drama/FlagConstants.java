/*
 * Holds the constant NO_FLAGS, which the static initializer sets to zero.
 */
package com.zaldavik.drama;

public abstract class FlagConstants {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        byte[] obfuscated = {};

        byte[] key = ByteKeys.key;
        StringDecoder.xorDecode(obfuscated, key);
    }
}
