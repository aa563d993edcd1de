/*
 * Lazily resolves one child view of a Fracentar, chosen by the index given at construction. Each
 * invoke repeats the findViewById lookup on the owner.
 */
package com.zaldavik.drama;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Fracentar;

public final class ViewLookup implements Function0 {
    public final int viewIndex;
    public final Fracentar owner;

    public ViewLookup(Fracentar fracentar, int index) {
        viewIndex = index;
        owner = fracentar;
    }

    @Override
    public final Object invoke() {
        View view = owner;
        // Index 0 finds the SeekBar crowedic, index 1 the TextView excluviva, and any other value
        // the TextView privaaus. The cast throws ClassCastException if the found view has another
        // type.
        switch (viewIndex) {
            case 0:
                {
                    int i = Fracentar.DEFAULT_VALUE;
                    return (SeekBar) view.findViewById(R.id.crowedic);
                }
            case 1:
                {
                    int i = Fracentar.DEFAULT_VALUE;
                    return (TextView) view.findViewById(R.id.excluviva);
                }
            default:
                {
                    int i = Fracentar.DEFAULT_VALUE;
                    return (TextView) view.findViewById(R.id.privaaus);
                }
        }
    }
}
