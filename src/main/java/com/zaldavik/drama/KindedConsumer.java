/*
 * The kind fixed at construction decides the behaviour. Kind 0 only asserts that the value is
 * non-null and throws NullPointerException otherwise. Any other kind casts the value to
 * BaseViewHolder2, which throws ClassCastException for other types, and destroys it.
 */
package com.zaldavik.drama;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;

public final class KindedConsumer implements Consumer {
    public final int kind;

    public KindedConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Preconditions.checkNotNull(obj);
                return;
            default:
                ((BaseViewHolder2) obj).destroy();
                return;
        }
    }
}
