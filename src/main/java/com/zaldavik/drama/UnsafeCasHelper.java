/*
 * Compare-and-swaps an object field of an AbstractFuture at a raw offset through Unsafe, retrying
 * while the field still holds the expected value.
 */
package com.zaldavik.drama;

import com.google.common.util.concurrent.AbstractFuture;

import sun.misc.Unsafe;

public abstract class UnsafeCasHelper {

    public static boolean casField(Unsafe unsafe, AbstractFuture abstractFuture, long j, Object obj, Object obj2) {
        do {
            if (unsafe.compareAndSwapObject(abstractFuture, j, obj, obj2)) {
                return true;
            }
        } while (unsafe.getObject(abstractFuture, j) == obj);
        return false;
    }
}
