/*
 * Builds a lookup table once, at class load. Its size is the length of the array from
 * Helpers.copyPrefix(11). Indices 4, 2, 3, 5, 1 and 6 map to 1 through 6, and every other slot
 * stays 0.
 */
package com.zaldavik.drama;

public abstract class EnumIndexMap {
    public static final int[] ordinalMap;

    static {
        // Index 6 is written, so the array from copyPrefix(11) must have at least 7 elements, or
        // class loading fails with ArrayIndexOutOfBoundsException.
        int[] iArr = new int[Helpers.copyPrefix(11).length];
        try {
            iArr[4] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[3] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[5] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[6] = 6;
        } catch (NoSuchFieldError unused) {
        }
        ordinalMap = iArr;
    }
}
