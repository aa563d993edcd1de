/*
 * Completion handler that cancels the wrapped Call2 whenever it is invoked, whatever the
 * throwable. Both mode values take the same path, and any Exception thrown by cancel is swallowed,
 * so invoke returns Unit.
 */
package com.zaldavik.drama;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelOnErrorCallback implements Function1<Throwable, Unit> {
    public final int mode;
    public final Call2 target;

    public CancelOnErrorCallback(Call2 call, int i) {
        this.mode = i;
        this.target = call;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        switch (this.mode) {
            case 0:
                try {
                    this.target.cancel();
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
            default:
                try {
                    this.target.cancel();
                } catch (Exception unused2) {
                }
                return Unit.INSTANCE;
        }
    }
}
