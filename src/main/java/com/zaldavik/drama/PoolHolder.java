/*
 * Loading this class sets value to 0 and builds a byte-array ArrayPoolFactory that is not kept.
 */
package com.zaldavik.drama;

public abstract class PoolHolder {
    public static final int value;

    static {
        value = 0;
        new ArrayPoolFactory(128, 0);
    }
}
