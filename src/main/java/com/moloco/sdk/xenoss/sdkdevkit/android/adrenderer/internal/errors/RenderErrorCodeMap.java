/*
 * Builds a lookup array when the class loads, mapping StaticAdError positions 0 to 3 to labels 1
 * to 4. Each write is guarded against NoSuchFieldError, and unwritten entries stay 0.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

public abstract class RenderErrorCodeMap {
    // Ordinal-to-case table used by switches over StaticAdError
    public static final int[] $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$errors$StaticAdError;

    static {
        // At least four StaticAdError constants are needed. Otherwise a later write throws an
        // ArrayIndexOutOfBoundsException that is not caught here.
        int[] mapping = new int[StaticAdError.values().length];
        try {
            // Each block reads the same constant and writes a fixed index, so slot n gets n+1
            // whatever that constant's ordinal is.
            StaticAdError error = StaticAdError.STATIC_AD_UNKNOWN_ERROR;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StaticAdError error = StaticAdError.STATIC_AD_UNKNOWN_ERROR;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            StaticAdError error = StaticAdError.STATIC_AD_UNKNOWN_ERROR;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            StaticAdError error = StaticAdError.STATIC_AD_UNKNOWN_ERROR;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        // The field is published only after all four entries are written.
        $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$errors$StaticAdError = mapping;
    }
}
