package com.zaldavik.drama;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.util.Util;

import java.util.Collection;
import java.util.List;

/**
 * The hashing, equality and snapshot helpers of the app's image-request classes under the names they
 * call them by; Glide's {@link Util} does the work where it has the same helper.
 */
public final class HashCodeUtils {
    /** The hex digits of a digest, lower case. */
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();

    /** The names the request classes read {@link #hexDigits} under. */
    public static final char[] CHAR_TABLE = hexDigits;
    public static final char[] charTable = hexDigits;

    /** Room for the hex form of a SHA-256 digest; callers fill it under its own lock. */
    public static final char[] hexBuffer = new char[64];

    private static volatile Handler mainHandler;

    private HashCodeUtils() {
    }

    public static int hashInt(int value, int accumulator) {
        return Util.hashCode(value, accumulator);
    }

    public static int hashFloat(float value, int accumulator) {
        return Util.hashCode(value, accumulator);
    }

    public static int hashObject(Object value, int accumulator) {
        return Util.hashCode(value, accumulator);
    }

    /** The same with the accumulator first, as BaseRequestOptions.hashCode chains it. */
    public static int hashObject(int accumulator, Object value) {
        return Util.hashCode(value, accumulator);
    }

    public static int combine(int value, int accumulator) {
        return Util.hashCode(value, accumulator);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return Util.bothNullOrEqual(a, b);
    }

    public static <T> List<T> getSnapshot(Collection<T> items) {
        return Util.getSnapshot(items);
    }

    public static <T> List<T> snapshotList(Collection<T> items) {
        return Util.getSnapshot(items);
    }

    public static boolean isValidSize(int width, int height) {
        return Util.isValidDimensions(width, height);
    }

    /** The main thread's handler, made on first use. */
    public static Handler getHandler() {
        if (mainHandler == null) {
            synchronized (HashCodeUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
