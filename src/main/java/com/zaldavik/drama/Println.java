package com.zaldavik.drama;

import java.nio.charset.StandardCharsets;

/** The decoder of the hidden strings AppsFlyerEvents and ControlClickListener read; it decodes nothing. */
public final class Println {
    private Println() {
    }

    /** The bytes read as UTF-8 (the payloads are hidden; [key] is a placeholder). */
    public static String decryptByteArray(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
