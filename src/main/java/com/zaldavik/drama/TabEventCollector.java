/*
 * A flow collector for DamphauActivity. Kind 0 treats each emitted value as a page index and
 * forwards it to handleSwitchPageEvent; any other kind treats it as a Boolean and swaps the icon
 * of tab 0 between two drawables.
 */
package com.zaldavik.drama;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity;

public final class TabEventCollector implements FlowCollector {
    public final int kind;
    public final DamphauActivity activity;

    public TabEventCollector(DamphauActivity damphauActivity, int i) {
        this.kind = i;
        this.activity = damphauActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Any Number is accepted and truncated by intValue; a non-number throws
                // ClassCastException.
                this.activity.handleSwitchPageEvent(((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                // true selects assansio and false selects speasio; a null value throws on
                // unboxing.
                this.activity.updateTabIcon(0, ((Boolean) obj).booleanValue() ? R.drawable.assansio : R.drawable.speasio);
                return Unit.INSTANCE;
        }
    }
}
