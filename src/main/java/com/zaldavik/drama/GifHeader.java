package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.List;

/** What GifParser reads from a GIF before its frames are decoded: size, colours, frames and loop count. */
public final class GifHeader {
    public static final int STATUS_OK = 0;
    public static final int STATUS_FORMAT_ERROR = 1;
    /** loopCount when the file has no NETSCAPE2.0 block: play once. */
    public static final int NETSCAPE_LOOP_COUNT_DOES_NOT_EXIST = -1;

    public int[] gct = null;
    public int status = STATUS_OK;
    public int frameCount = 0;
    public GifFrame currentFrame;
    public final List<GifFrame> frames = new ArrayList<>();
    public int width;
    public int height;
    public boolean gctFlag;
    public int gctSize;
    public int bgIndex;
    public int pixelAspect;
    public int bgColor;
    public int loopCount = NETSCAPE_LOOP_COUNT_DOES_NOT_EXIST;
}
