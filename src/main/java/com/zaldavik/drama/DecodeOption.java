package com.zaldavik.drama;

/** The decode options a GIF decoder reads ({@link GifBufferDecoder}). */
public final class DecodeOption {
    /** The bitmap format frames are decoded to. */
    public static final OptionKey DECODE_FORMAT = new OptionKey("decode_format", BitmapFormat.PREFER_ARGB_8888);
    /** Whether animated images are decoded as still ones (a GIF decoder then declines them). */
    public static final OptionKey DISABLE_ANIMATION = new OptionKey("disable_animation", Boolean.FALSE);

    private DecodeOption() {
    }
}
