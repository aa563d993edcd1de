/*
 * Holds process-wide timing state in static fields: a shared instance, start and last-check times,
 * and initialized and running flags, all set up at class load.
 */
package com.zaldavik.drama;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class TimingState {
    public static long lastCheckTime;
    public static final TimingState instance;
    public static final AtomicBoolean initialized;
    public static final AtomicLong startTime;
    public static final AtomicBoolean running;

    static {
        byte[] bytes = {29, 6, 110, 86, 85, 90, 4, 60, 80, 68, 68};
        byte[] key = ByteConstantsA.key;
        StringDecoder.xorDecode(bytes, ByteConstantsA.key);
        instance = new TimingState();
        initialized = new AtomicBoolean(false);
        // The start time is the wall-clock time in milliseconds when the class loads, not when it
        // is first used.
        startTime = new AtomicLong(System.currentTimeMillis());
        running = new AtomicBoolean(false);
    }
}
