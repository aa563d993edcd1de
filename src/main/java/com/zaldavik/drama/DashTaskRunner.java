/*
 * Runnable that makes one of two calls on a dash source object, chosen by the integer given at
 * construction.
 */
package com.zaldavik.drama;

public final class DashTaskRunner implements Runnable {
    public final int switching_field;

    public final com.monetization.ads.exo.source.dash.i target;

    public DashTaskRunner(com.monetization.ads.exo.source.dash.i instance, int value) {
        this.switching_field = value;
        this.target = instance;
    }

    @Override
    public final void run() {
        // 0 runs h(), and every other value, including negatives, runs f().
        switch (this.switching_field) {
            case 0:
                target.h();
                return;
            default:
                target.f();
                return;
        }
    }
}
