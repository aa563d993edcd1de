/*
 * Provides static string helpers for trimming to null and for UTF-8 URL decoding. It also holds
 * two decoded string constants and volatile fields for a last code and the time it was recorded.
 */
package com.zaldavik.drama;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import kotlin.text.StringsKt;

public final class TextUtils2 {

    public static final String primaryParam = StringDecoder.xorDecode(new byte[]{27, 14, 65, 88, 125, 93}, ByteKeys.key);
    public static final String secondaryParam = StringDecoder.xorDecode(new byte[]{11, 6, 84, 68, 107, 85, 6, 13, 90, 107, 71, 76, 13, 82}, ByteKeys.key);
    public static final TextUtils2 instance = new TextUtils2();
    public static volatile String lastCode;
    public static volatile long lastCodeTime;

    /**
     * Returns the trimmed text, or null when the input is null, empty or all whitespace. For
     * example, "  ab " gives "ab" and "   " gives null.
     */
    public static String trimToNull(String str) {
        String text;
        if (str != null && (text = StringsKt.trim(str).toString()) != null && text.length() > 0) {
            return text;
        } else {
            return null;
        }
    }

    /**
     * Decodes with URLDecoder using UTF-8, so "+" and "%20" both become a space, and a malformed
     * escape such as "%G1" throws IllegalArgumentException.
     */
    public static String urlDecode(String str) throws UnsupportedEncodingException {
        String decode = URLDecoder.decode(str, StandardCharsets.UTF_8.name());
        StringDecoder.xorDecode(new byte[]{11, 6, 82, 91, 80, 92, 71, 77, 31, 26, 29}, ByteKeys.key);
        return decode;
    }
}
