/*
 * Wraps a Function0 and chooses its behaviour by mode. Mode 0 calls the block, drops the block's
 * result and returns Unit. Any other mode passes the block to com.inmobi.media.d.b and returns
 * that call's result.
 */
package com.zaldavik.drama;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingFunction0 implements Function0 {
    public final int mode;
    public final Function0 block;

    public DelegatingFunction0(int mode, Function0 block) {
        this.mode = mode;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                block.invoke();
                return Unit.INSTANCE;
            default:
                return com.inmobi.media.d.b(block);
        }
    }
}
