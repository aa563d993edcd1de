/*
 * An ObjectPool whose selector chooses the pooled object: 4096-byte arrays (0), 2048-char arrays
 * (1), an IntTable with an empty buffer list (2), or 768-int arrays filled with -1 (anything
 * else). On reset, an IntTable returns each buffer to PoolConfigs.defaultPolicy and then empties
 * its list. Selector 3 refills its array with -1. Byte and char arrays are returned as they are.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

public final class ArrayPoolFactory extends ObjectPool {
    // selects which kind of array this pool creates and resets
    public final int i;

    /**
     * The first argument goes to ObjectPool; the second is the selector stored in i.
     */
    public ArrayPoolFactory(int i, int i2) {
        super(i);
        this.i = i2;
    }

    @Override
    public final Object create() {
        switch (this.i) {
            case 0:
                return new byte[4096];
            case 1:
                return new char[2048];
            case 2:
                IntTable intTable = new IntTable();
                intTable.buffers = new ArrayList<>();
                return intTable;
            default:
                // Filled with -1 here, and reset restores the same fill, so a reused array looks
                // like a new one.
                int[] iArr = new int[768];
                for (int i = 0; i < 768; i++) {
                    iArr[i] = -1;
                }
                return iArr;
        }
    }

    @Override
    public Object reset(Object obj) {
        int[] iArr;
        switch (this.i) {
            case 2:
                IntTable intTable = (IntTable) obj;
                ArrayList arrayList = intTable.buffers;
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    int[] buffer = (int[]) arrayList.get(index);
                    index++;
                    PoolConfigs.defaultPolicy.recycle(buffer);
                }
                // Cleared after recycling so the table no longer refers to buffers now owned by
                // the policy.
                arrayList.clear();
                return intTable;
            case 3:
                iArr = (int[]) obj;
                java.util.Arrays.fill(iArr, -1);
                break;
            default:
                // Byte and char arrays keep their previous contents.
                return obj;
        }
        return iArr;
    }
}
