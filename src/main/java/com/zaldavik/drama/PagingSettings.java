/*
 * Static state caches the results of the storage and thread checks along with their timestamp and
 * the last returned state. getCurrentState refreshes both flags when they are due and ranks them:
 * low storage first, then a high thread count, then the configured level. getStateCode turns the
 * chosen state into a numeric code.
 */
package com.zaldavik.drama;

import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Objects;

/**
 * Picks a state from the configured level, free storage and thread count.
 * Storage and threads are checked again at most every five seconds.
 */
public final class PagingSettings {

    public static final String TAG = StringDecoder.xorDecode(new byte[] {}, DecodeKeys.KEY);
    public static final PagingSettings INSTANCE = new PagingSettings();


    /**
     * minLevel picks the configured NetState in getCurrentState; maxLevel is read only by
     * levelFromConfig.
     */
    public static final int minLevel = DefaultLevels.STATE.value;
    public static int maxLevel = DefaultLevels.TYPE.value;

    /**
     * elapsedRealtime of the last refresh; starting at 0 makes the first call refresh once the
     * device has been up more than five seconds.
     */
    public static long lastCheckTime = 0L;
    public static boolean lowStorage = false;
    public static boolean highThreads = false;
    public static NetState lastState = null;

    /**
     * Matches maxLevel against each NetType value; a value that matches none of REDUCED, LIMITED
     * or MINIMAL gives FULL.
     */
    public static NetType levelFromConfig() {
        int level = maxLevel;
        if (level == NetType.REDUCED.value) {
            return NetType.REDUCED;
        }
        if (level == NetType.LIMITED.value) {
            return NetType.LIMITED;
        }
        if (level == NetType.MINIMAL.value) {
            return NetType.MINIMAL;
        }
        return NetType.FULL;
    }

    /**
     * Returns a code for the current state: 8 for the first state, 2 for the second, 0 otherwise.
     */
    public static int getStateCode() {
        NetState currentState = getCurrentState();
        int resultCode;

        // Keys on the ordinal, so reordering the NetState constants changes the returned codes.
        switch (currentState.ordinal()) {
            case 0:
                resultCode = 8;
                break;
            case 1:
                resultCode = 2;
                break;
            default:
                resultCode = 0;
                break;
        }
        Logger2.INSTANCE.tag(TAG);
        StringDecoder.xorDecode(new byte[] {}, DecodeKeys.KEY);
        currentState.toString();
        StringDecoder.xorDecode(new byte[] {}, DecodeKeys.KEY);
        return resultCode;
    }


    public static NetState getCurrentState() {
        long currentTime = SystemClock.elapsedRealtime();

        // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes. For
        // example, calls at 10,000 ms and 13,000 ms refresh once, and the second call reuses the
        // cached flags.
        if (currentTime - lastCheckTime > 5000L) {
            boolean criticalStorage = false;
            try {
                String path = Environment.getDataDirectory().getPath();
                long totalSpaceBytes = 0L;
                if (!TextUtils.isEmpty(path)) {
                    StatFs statFs = new StatFs(path);
                    // Available bytes are block size times available blocks. An empty path leaves
                    // 0 bytes, which counts as low.
                    totalSpaceBytes = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
                }
                // 500 × 1024 × 1024 = 524,288,000 bytes; anything less sets the low-storage flag.
                criticalStorage = totalSpaceBytes < 500L * 1024L * 1024L;
                Logger2.INSTANCE.tag(TAG);
                StringDecoder.xorDecode(new byte[] {}, DecodeKeys.KEY);
                StringDecoder.xorDecode(new byte[] {}, DecodeKeys.KEY);
            } catch (Exception e) {
                Logger2.INSTANCE.tag(TAG);
                StringDecoder.xorDecode(new byte[] {}, DecodeKeys.KEY);
                // If reading the storage fails, the device is treated as having enough space.
                criticalStorage = false;
            }
            lowStorage = criticalStorage;

            boolean highThreadCount;
            try {
                // Thread.activeCount estimates the live threads in the current thread's group;
                // more than 700 counts as high.
                highThreadCount = Thread.activeCount() > 700;
                Logger2.INSTANCE.tag(TAG);
                StringDecoder.xorDecode(new byte[] {}, DecodeKeys.KEY);
                StringDecoder.xorDecode(new byte[] {}, DecodeKeys.KEY);
            } catch (Exception e) {
                highThreadCount = false;
                Logger2.INSTANCE.tag(TAG);
                StringDecoder.xorDecode(new byte[] {}, DecodeKeys.KEY);
            }
            highThreads = highThreadCount;
            // The timestamp moves only after both checks have stored their flags.
            lastCheckTime = currentTime;
        }

        // State matching the configured level, FULL when none matches
        NetState configuredState = NetState.FULL;
        if (minLevel != NetState.FULL.value) {
            if (minLevel == NetState.REDUCED.value) {
                configuredState = NetState.REDUCED;
            } else if (minLevel == NetState.LIMITED.value) {
                configuredState = NetState.LIMITED;
            } else if (minLevel == NetState.MINIMAL.value) {
                configuredState = NetState.MINIMAL;
            }
        }

        NetState targetState;
        // Low storage outranks high threads, so when both are set the result is MINIMAL.
        if (lowStorage) {
            targetState = NetState.MINIMAL;
        } else if (highThreads) {
            targetState = NetState.LIMITED;
        } else {
            targetState = configuredState;
        }

        // lastState starts as null, so the first call always records a state.
        if (targetState != lastState) {
            Logger2.INSTANCE.tag(TAG);
            StringDecoder.xorDecode(new byte[] {}, DecodeKeys.KEY);
            Objects.toString(lastState);
            StringDecoder.xorDecode(new byte[] {}, DecodeKeys.KEY);
            Objects.toString(targetState);
            StringDecoder.xorDecode(new byte[] {}, DecodeKeys.KEY);
            configuredState.toString();
            StringDecoder.xorDecode(new byte[] {}, DecodeKeys.KEY);
            StringDecoder.xorDecode(new byte[] {}, DecodeKeys.KEY);
            lastState = targetState;
        }
        return targetState;
    }
}
