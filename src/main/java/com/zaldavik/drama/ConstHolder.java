/*
 * Loading this class sets value to 0 and builds a ByteBufferPool that is not kept.
 */
package com.zaldavik.drama;

public abstract class ConstHolder {
    public static final int value;

    static {
        value = 0;
        new ByteBufferPool();
    }
}
