/*
 * Callback that casts a result to kd and passes it, with a stored source and exception, to one of
 * three static za0 handlers picked by a mode number.
 */
package com.zaldavik.drama;

import yads.fe1;

public final class ErrorResultHandler implements fe1 {
    public final int switching_field;

    public final yads.id source;

    public final Exception error;

    public ErrorResultHandler(yads.id source, Exception error, int value) {
        this.switching_field = value;
        this.source = source;
        this.error = error;
    }

    @Override
    public final void invoke(Object result) {
        // Mode 0 calls b, mode 1 calls c, and any other value calls a. The result must be a kd, or
        // the cast throws ClassCastException.
        switch (this.switching_field) {
            case 0:
                yads.za0.b(source, error, (yads.kd) result);
                return;
            case 1:
                yads.za0.c(source, error, (yads.kd) result);
                return;
            default:
                yads.za0.a(source, error, (yads.kd) result);
                return;
        }
    }
}
