package com.zaldavik.drama;

public abstract class SortedKeySearch {
    // Binary search for i + 1 in the sorted keys; returns the match index or the insertion point.
    public static final int findIndex(SparseTable sparseIntArray, int i) {
        int key = i + 1;
        int[] iArr = sparseIntArray.keys;
        int length = sparseIntArray.values.length;

        int i2 = 0;
        int i3 = length - 1;
        while (true) {
            if (i2 > i3) {
                i2 = ~i2;
                break;
            }
            int i4 = (i2 + i3) >>> 1;
            int i5 = iArr[i4];
            if (i5 < key) {
                i2 = i4 + 1;
            } else if (i5 <= key) {
                i2 = i4;
                break;
            } else {
                i3 = i4 - 1;
            }
        }
        return i2 >= 0 ? i2 : ~i2;
    }
}
