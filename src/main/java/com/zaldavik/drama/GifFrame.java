package com.zaldavik.drama;

/** One image of a GIF as its header describes it: placement, disposal, delay and where its data starts. */
public final class GifFrame {
    public static final int DISPOSAL_UNSPECIFIED = 0;
    public static final int DISPOSAL_NONE = 1;
    public static final int DISPOSAL_BACKGROUND = 2;
    public static final int DISPOSAL_PREVIOUS = 3;

    public int ix, iy, iw, ih;
    public boolean interlace;
    public boolean transparency;
    public int dispose;
    public int transIndex;
    /** Delay before the next frame, in milliseconds. */
    public int delay;
    /** Position of the frame's LZW data in the raw buffer. */
    public int bufferFrameStart;
    /** Local colour table, or null when the frame uses the global one. */
    public int[] lct;
}
