/*
 * Runnable that, when run, calls one of three static f1 routines on the stored target, chosen by
 * mode.
 */
package com.zaldavik.drama;

public final class AppLovinTaskRunnable2 implements Runnable {
    public final int mode;
    public final com.applovin.impl.f1 target;

    @Override
    public final void run() {
        // Modes 0 and 1 pick their own routines; any other value, for example 2 or -1, takes the
        // default branch.
        switch (this.mode) {
            case 0:
                com.applovin.impl.f1.Z522Z(this.target);
                return;
            case 1:
                com.applovin.impl.f1.z2Z5z(this.target);
                return;
            default:
                com.applovin.impl.f1.z2z5Z(this.target);
                return;
        }
    }

    public AppLovinTaskRunnable2(com.applovin.impl.f1 target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
