package com.zaldavik.drama;

public final class DecodedConstantHolder {
    public static final String decodedValue;

    public static final DecodedConstantHolder INSTANCE;

    static {
        byte[] emptyBytes = {};
        byte[] key = ByteKeys.key;
        decodedValue = StringDecoder.xorDecode(emptyBytes, ByteKeys.key);
        INSTANCE = new DecodedConstantHolder();
    }
}
