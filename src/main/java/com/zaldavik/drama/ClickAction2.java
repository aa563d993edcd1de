/*
 * Adapts a Kotlin Function0 into a View.OnClickListener, so each click runs the stored action
 * once.
 */
package com.zaldavik.drama;

import android.view.View;

import kotlin.jvm.functions.Function0;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.haltcutiv.Mediover;

public final class ClickAction2 implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public ClickAction2(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 and every other kind take the same path: read Mediover.INITIAL_VALUE, then invoke
        // the action and ignore its return value.
        switch (this.kind) {
            case 0: {
                Function0 callback = this.action;
                int initialValue = Mediover.INITIAL_VALUE;
                callback.invoke();
                return;
            }
            default: {
                Function0 callback = this.action;
                int initialValue = Mediover.INITIAL_VALUE;
                callback.invoke();
                return;
            }
        }
    }
}
