package com.zaldavik.drama;

import androidx.media3.common.util.Log;

/**
 * Small steps that the compiled code shares: joining two strings, ending a toString with a flag and
 * a closing character, the ordinal of a when-branch, and the log of an unknown audio-focus change.
 */
public final class Helpers {
    private Helpers() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat2(String first, String second) {
        return first + second;
    }

    /** Appends [value] and [end] to [sb] and returns its text. */
    public static String appendAndBuild(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendBooleanChar(StringBuilder sb, boolean value, char end) {
        return appendAndBuild(sb, value, end);
    }

    /** The 0-based branch of a 1-based enum ordinal; 0 stands for a null value. */
    public static int decrementChecked(int ordinal) {
        if (ordinal == 0) {
            throw null;
        }
        return ordinal - 1;
    }

    public static void logInt(String message, int value) {
        Log.w("AudioFocusManager", message + value);
    }

    /** The ordinal table of an enum of [size] values (a when-mapping fills it). */
    public static int[] copyPrefix(int size) {
        return new int[size];
    }
}
