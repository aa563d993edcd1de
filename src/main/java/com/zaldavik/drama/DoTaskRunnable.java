/*
 * When run, calls one of two static do_ operations on the stored target: mode 0 calls z2z5Z, any
 * other mode calls z2Z5z.
 */
package com.zaldavik.drama;

import com.thinkup.core.common.md.do_;

public final class DoTaskRunnable implements Runnable {
    public final int mode;
    public final do_ target;

    public DoTaskRunnable(do_ target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                do_.z2z5Z(this.target);
                return;
            default:
                do_.z2Z5z(this.target);
                return;
        }
    }
}
