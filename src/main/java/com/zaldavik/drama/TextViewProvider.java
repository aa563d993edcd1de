/*
 * Looks up one of two TextViews inside a Milecien view on demand: type 0 returns the excluviva
 * view, and any other type returns the privaaus view.
 */
package com.zaldavik.drama;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import zalrono.sticrea.bolbonus.counratin.passratio.Milecien;

public final class TextViewProvider implements Function0 {
    public final int type;
    public final Milecien owner;

    public TextViewProvider(Milecien milecien, int type) {
        this.type = type;
        this.owner = milecien;
    }

    @Override
    public final Object invoke() {
        // Each call runs findViewById again, and the result is null when the id is not in the
        // hierarchy.
        View view = this.owner;
        switch (this.type) {
            case 0:
                int i2 = Milecien.defaultCode;
                return (TextView) view.findViewById(R.id.excluviva);
            default:
                int code = Milecien.defaultCode;
                return (TextView) view.findViewById(R.id.privaaus);
        }
    }
}
