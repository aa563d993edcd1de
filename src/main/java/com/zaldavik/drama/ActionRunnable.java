/*
 * Runs one of two actions on an r3 target when posted as a Runnable: kind 0 passes the target to
 * the static r3.z2Z5z, and any other kind calls target.h().
 */
package com.zaldavik.drama;

import com.applovin.impl.r3;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final r3 target;

    public ActionRunnable(r3 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                r3.z2Z5z(this.target);
                return;
            default:
                this.target.h();
                return;
        }
    }
}
