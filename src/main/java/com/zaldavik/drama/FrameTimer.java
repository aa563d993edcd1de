package com.zaldavik.drama;

/** The unit of a decode's logged time ({@link GifBufferDecoder}): nanoseconds in a millisecond. */
public final class FrameTimer {
    public static final int UNIT = 1000000;

    private FrameTimer() {
    }
}
