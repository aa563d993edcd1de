package com.zaldavik.drama;

/**
 * Two playback directions, each carrying its lowercase string form; the two FROM_STRING constants
 * only re-expose entries of FormatFactories.
 */
public enum PlaybackDirection {
    NORMAL("normal"),
    REVERSED("reversed");

    public static final FormatFactories FROM_STRING_1 = FormatFactories.FROM_STRING_1;
    public static final FormatFactories FROM_STRING_2 = FormatFactories.FROM_STRING_2;
    public final String value;

    PlaybackDirection(String value) {
        this.value = value;
    }
}
