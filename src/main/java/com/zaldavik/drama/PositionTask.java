/*
 * Defers a single call on a ug3 target as a Runnable, using an int and a long captured at
 * construction.
 */
package com.zaldavik.drama;

import yads.ug3;

public final class PositionTask implements Runnable {
    public final int kind; // 0: b(int, long), 1: a(long, int)
    public final ug3 target;
    public final int index;
    public final long value;

    /**
     * The two constructors differ only in parameter order, so swapping the int and long arguments
     * at a call site selects the other target method.
     */
    public PositionTask(ug3 target, int index, long value) {
        this.kind = 0;
        this.target = target;
        this.index = index;
        this.value = value;
    }

    public PositionTask(ug3 target, long value, int index) {
        this.kind = 1;
        this.target = target;
        this.value = value;
        this.index = index;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                target.b(index, value);
                break;
            default:
                target.a(value, index);
                break;
        }
    }
}
