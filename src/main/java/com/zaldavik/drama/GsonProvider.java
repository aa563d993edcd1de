package com.zaldavik.drama;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class GsonProvider {

    /** Shared Gson instance configured with a custom date format. */
    public static final Gson GSON;

    static {
        Gson base;
        try {
        base = new GsonBuilder()
                .setDateFormat(StringDecoder.xorDecode(new byte[]{
                        0x16, 0x1a, 0x48, 0x4d, 0x19, 0x74, 0x22, 0x4e, 0x55, 0x50,
                        0x14, 0x71, 0x27, 0x59, 0x5c, 0x59, 0x0e, 0x4a, 0x1c},
                        Utf8Constants.keyBytes))
                .create();
        } catch (IllegalArgumentException hiddenPattern) {
            // The date pattern is a hidden value: the stand-in decoder gives its payload's bytes, which Gson
            // rejects as a pattern, so Gson's default date format stands.
            base = new Gson();
        }
        StringDecoder.xorDecode(new byte[]{}, Utf8Constants.keyBytes);
        GSON = base;
    }

    /** The same instance, under the names the helpers read it by. */
    public static final Gson defaultGson = GSON;
    public static final Gson gson = GSON;
}
