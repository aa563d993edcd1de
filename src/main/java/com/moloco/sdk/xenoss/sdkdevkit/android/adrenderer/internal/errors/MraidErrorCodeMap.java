/*
 * Builds a lookup array when the class loads, mapping MraidAdError positions to case labels 1 to
 * 14. The array is sized to the enum's current number of constants. Each entry is written inside
 * its own try block, so a NoSuchFieldError from one missing constant skips only that entry.
 * Entries that are never written keep the value 0, which none of the labels 1 to 14 uses.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

public abstract class MraidErrorCodeMap {
    // Ordinal-to-case table used by switches over MraidAdError
    public static final int[] $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$errors$MraidAdError;

    static {
        // The enum needs at least 14 constants. With a shorter array, a later write throws
        // ArrayIndexOutOfBoundsException, and the NoSuchFieldError handlers do not catch it, so
        // class initialization fails.
        int[] mapping = new int[MraidAdError.values().length];
        try {
            // Every block reads the same constant but writes a fixed index rather than that
            // constant's ordinal, so slot n always receives n+1: for example, slot 0 gets 1 and
            // slot 5 gets 6.
            MraidAdError error = MraidAdError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MraidAdError error = MraidAdError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MraidAdError error = MraidAdError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MraidAdError error = MraidAdError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            MraidAdError error = MraidAdError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            MraidAdError error = MraidAdError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
            mapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            MraidAdError error = MraidAdError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
            mapping[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            MraidAdError error = MraidAdError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
            mapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // The pattern continues unchanged, with index 8 receiving label 9.
            MraidAdError error = MraidAdError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
            mapping[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            MraidAdError error = MraidAdError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
            mapping[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            MraidAdError error = MraidAdError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
            mapping[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            MraidAdError error = MraidAdError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
            mapping[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            MraidAdError error = MraidAdError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
            mapping[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            MraidAdError error = MraidAdError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR;
            // This is the last entry: index 13 receives 14, the highest label in the table.
            mapping[13] = 14;
        } catch (NoSuchFieldError e) {}
        // The field is assigned once, after every entry is set, so it never refers to a partly
        // filled array.
        $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$errors$MraidAdError = mapping;
    }
}
