/*
 * No-argument function whose result depends on mode: mode 0 returns the stored flag boxed, and any
 * other mode calls an external static method when the flag is false, then returns Unit.
 */
package com.zaldavik.drama;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagInvoker implements Function0 {
    public final int mode; // 0 = returns the flag, otherwise runs a call when the flag is off
    public final boolean flag;

    public FlagInvoker(boolean flag, int mode) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return flag;
            default:
                if (!flag) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.z2zz5.z2z5Z();
                }
                return Unit.INSTANCE;
        }
    }
}
