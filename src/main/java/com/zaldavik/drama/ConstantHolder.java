package com.zaldavik.drama;

public final class ConstantHolder {
    public static final String decodedValue;

    public static final ConstantHolder INSTANCE;

    static {
        byte[] emptyBytes = {};
        byte[] key = ByteKeys.key;
        decodedValue = StringDecoder.xorDecode(emptyBytes, ByteKeys.key);
        INSTANCE = new ConstantHolder();
    }
}
