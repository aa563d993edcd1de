package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

/** Text helpers of the log entries ({@link BaseLogEntry}). */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    /** Appends {@code value} and then the hidden text {@code data} (decoded with {@code key}) to {@code builder}. */
    public static void appendPair(String value, String data, String key, StringBuilder builder) {
        builder.append(value);
        builder.append(StringFog.decrypt(data, key));
    }
}
