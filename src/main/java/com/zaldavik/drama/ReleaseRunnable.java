/*
 * Runnable that defers one of two static calls on the stored gu2 owner: action 0 runs eu2.a, and
 * any other value runs gu2.b.
 */
package com.zaldavik.drama;

import yads.eu2;
import yads.gu2;

public final class ReleaseRunnable implements Runnable {
    public final int action;
    public final gu2 owner;

    public ReleaseRunnable(gu2 gu2Var, int i) {
        this.action = i;
        this.owner = gu2Var;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                eu2.a(this.owner);
                return;
            default:
                gu2.b(this.owner);
                return;
        }
    }
}
