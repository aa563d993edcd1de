/*
 * Callback that casts its single argument to kd and passes it, with the stored id target and flag,
 * to one of three static za0 routines chosen by mode.
 */
package com.zaldavik.drama;

import yads.fe1;

public final class FlagConsumer implements fe1 {
    public final int mode;
    public final yads.id target;
    public final boolean flag;

    public FlagConsumer(int mode, yads.id target, boolean flag) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object obj) {
        // Mode 0 calls a, mode 1 calls b, and any other mode calls c. Each branch casts to kd, so
        // an argument of another type throws.
        switch (this.mode) {
            case 0:
                yads.za0.a(this.target, this.flag, (yads.kd) obj);
                return;
            case 1:
                yads.za0.b(this.target, this.flag, (yads.kd) obj);
                return;
            default:
                yads.za0.c(this.target, this.flag, (yads.kd) obj);
                return;
        }
    }
}
