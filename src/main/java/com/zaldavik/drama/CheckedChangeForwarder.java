/*
 * Routes a CompoundButton checked-state change to one of two handlers chosen by the integer type
 * fixed at construction. Type 0 treats the target as a Material Chip and notifies that Chip's
 * listeners. Any other type passes the target, as a Kotlin function, to SwitchView.z2Z5z together
 * with the button and the new state. The target's runtime class must match the type, or the cast
 * throws ClassCastException.
 */
package com.zaldavik.drama;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;
import com.yandex.div.internal.widget.SwitchView;

import kotlin.jvm.functions.Function1;

public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    public final Object target;

    public final int type;

    public CheckedChangeForwarder(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                Chip chip = (Chip) this.target;
                MaterialCheckable.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListenerInternal;
                if (onCheckedChangeListener != null) {
                    // The internal listener receives the Chip itself, while the public listener
                    // below receives the button that fired the event. Both run, internal first,
                    // and either may be null without stopping the other.
                    onCheckedChangeListener.onCheckedChanged(chip, z);
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener2 = chip.onCheckedChangeListener;
                if (onCheckedChangeListener2 != null) {
                    onCheckedChangeListener2.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
            default:
                SwitchView.z2Z5z((Function1) this.target, compoundButton, z);
                return;
        }
    }
}
