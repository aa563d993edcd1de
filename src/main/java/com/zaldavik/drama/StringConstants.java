/*
 * Holds eight string constants, each decoded once at class load with the ConstantKeys key, and
 * republishes that key for other classes to read.
 */
package com.zaldavik.drama;

public abstract class StringConstants {
    /** The key its hidden strings are decoded with (CallbackDispatcher2 reads it). */
    public static final byte[] key = ConstantKeys.key;

    public static final String CONST_ONE;

    public static final String CONST_TWO;

    public static final String CONST_THREE;

    public static final String CONST_FOUR;

    public static final String CONST_FIVE;

    public static final String CONST_SIX;

    public static final String CONST_SEVEN;

    public static final String CONST_EIGHT;

    static {
        // All the decoding happens in the static initializer, so the first access to any static
        // field of this class pays for all eight decodes. An exception from xorDecode here would
        // fail class initialization with ExceptionInInitializerError.
        byte[] k1 = new byte[] {};
        CONST_ONE = StringDecoder.xorDecode(k1, ConstantKeys.key);
        byte[] k2 = new byte[] {};
        CONST_TWO = StringDecoder.xorDecode(k2, ConstantKeys.key);
        byte[] k3 = new byte[] {};
        CONST_THREE = StringDecoder.xorDecode(k3, ConstantKeys.key);
        byte[] k4 = new byte[] {};
        CONST_FOUR = StringDecoder.xorDecode(k4, ConstantKeys.key);
        byte[] k5 = new byte[] {};
        CONST_FIVE = StringDecoder.xorDecode(k5, ConstantKeys.key);
        byte[] k6 = new byte[] {};
        CONST_SIX = StringDecoder.xorDecode(k6, ConstantKeys.key);
        byte[] k7 = new byte[] {};
        CONST_SEVEN = StringDecoder.xorDecode(k7, ConstantKeys.key);
        byte[] k8 = new byte[] {};
        CONST_EIGHT = StringDecoder.xorDecode(k8, ConstantKeys.key);
    }
}
