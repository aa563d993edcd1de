/*
 * Wraps an n4 task in a Runnable. A fixed mode picks which of eleven static n4 methods receives
 * the task when it runs.
 */
package com.zaldavik.drama;

public final class AppLovinTaskRunnable implements Runnable {
    public final int mode;
    public final com.applovin.impl.n4 target;

    /**
     * The task comes first and the mode second, the reverse of the field order. Both fields are
     * final, so one instance always makes the same call.
     */
    public AppLovinTaskRunnable(com.applovin.impl.n4 task, int i) {
        this.mode = i;
        this.target = task;
    }

    @Override
    public final void run() {
        // Modes 0 to 9 each map to their own method. Every other value, negative or above 9, falls
        // to the default and calls Z25.
        switch (mode) {
            case 0:
                com.applovin.impl.n4.ZZZ55(target);
                return;
            case 1:
                com.applovin.impl.n4.Z55Z5(target);
                return;
            case 2:
                com.applovin.impl.n4.z2z5z(target);
                return;
            case 3:
                com.applovin.impl.n4.Z2Z2(target);
                return;
            case 4:
                com.applovin.impl.n4.Z2Z5(target);
                return;
            case 5:
                com.applovin.impl.n4.zZ22Z(target);
                return;
            case 6:
                com.applovin.impl.n4.Z22(target);
                return;
            case 7:
                com.applovin.impl.n4.z2Zz2(target);
                return;
            case 8:
                com.applovin.impl.n4.z2zZ(target);
                return;
            case 9:
                com.applovin.impl.n4.zz5zz(target);
                return;
            default:
                com.applovin.impl.n4.Z25(target);
                return;
        }
    }
}
