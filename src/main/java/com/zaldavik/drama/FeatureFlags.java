package com.zaldavik.drama;

/**
 * Feature flags.
 */
public final class FeatureFlags {

    public static final FeatureFlags INSTANCE = new FeatureFlags();

    public static final boolean ENABLED = true;
    public static boolean overrideEnabled = true;

    static {
        byte[] bytes = new byte[]{};
        byte[] key = ByteKeys.key;
        StringDecoder.xorDecode(bytes, key);
    }

    public static boolean isEnabled() {
        return ENABLED && overrideEnabled;
    }

    /** Whether the ShortPlay source plays in the app's own player rather than the SDK's; the same switch for every source. */
    public static boolean isShortPlayNativeEnabled(String sourceType) {
        return isEnabled();
    }
}
