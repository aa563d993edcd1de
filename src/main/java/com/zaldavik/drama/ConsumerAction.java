/*
 * Callback that passes its argument, cast to yads.kd, to a static yads.za0 routine along with the
 * stored target and name. Mode 0 calls a, and any other mode calls b.
 */
package com.zaldavik.drama;

import yads.fe1;

public final class ConsumerAction implements fe1 {
    public final yads.id target;
    public final String name;
    public final int mode;

    public ConsumerAction(yads.id val, String str, int i) {
        this.mode = i;
        this.target = val;
        this.name = str;
    }

    @Override // yads.fe1
    public final void invoke(Object arg) {
        switch (this.mode) {
            case 0:
                yads.za0.a(this.target, this.name, (yads.kd) arg);
                return;
            default:
                yads.za0.b(this.target, this.name, (yads.kd) arg);
                return;
        }
    }
}
