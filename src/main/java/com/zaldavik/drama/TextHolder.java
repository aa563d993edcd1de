/*
 * Holds a text, a suffix and a source wrapper; buildText produces a string made of a decoded
 * prefix followed by the holder's text.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class TextHolder {
    public final String suffix;
    public final String text;
    public final MultiTypeWrapper source;

    static {
        StringFog.decrypt("", "");
    }

    public TextHolder(MultiTypeWrapper multiTypeWrapper, String str, String str2) {
        this.suffix = str2;
        this.text = str;
        this.source = multiTypeWrapper;
    }

    public static String buildText(TextHolder textHolder) {
        // Throws NullPointerException for a null holder before any building starts.
        textHolder.getClass();
        return TextStyler.appendAndBuild("", "",
                new StringBuilder().append(StringFog.decrypt("", ""))
                .append(textHolder.text));
    }
}
