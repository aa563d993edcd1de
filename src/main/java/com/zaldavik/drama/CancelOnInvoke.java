/*
 * Adapts a Call2 into a one-argument Kotlin callback that cancels it; every mode value leads to
 * the same cancel call and returns Unit, so the mode does not change the behaviour.
 */
package com.zaldavik.drama;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelOnInvoke implements Function1 {
    public final int mode;
    public final Call2 job;

    public CancelOnInvoke(Call2 cancellable, int i) {
        this.mode = i;
        this.job = cancellable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to Throwable, so a non-null value of any other type throws
        // ClassCastException before cancel runs.
        Throwable cause = (Throwable) obj;
        switch (this.mode) {
            case 0:
                this.job.cancel();
                return Unit.INSTANCE;
            case 1:
                this.job.cancel();
                return Unit.INSTANCE;
            default:
                this.job.cancel();
                return Unit.INSTANCE;
        }
    }
}
