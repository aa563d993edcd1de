/*
 * Forwards a click to one of four static handlers on the owner's type, chosen by the action value
 * fixed at construction, so a single listener class can back several views. Each handler receives
 * both the owner and the clicked view.
 */
package com.zaldavik.drama;

import android.view.View;

public final class TestModeClickListener implements View.OnClickListener {
    // selects which handler of the owner receives the click
    public final int action;
    public final com.applovin.impl.mediation.debugger.ui.testmode.a owner;

    public TestModeClickListener(com.applovin.impl.mediation.debugger.ui.testmode.a owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0, 1 and 2 each map to their own handler; any other value, negatives included,
        // goes to z2zz.
        switch (this.action) {
            case 0:
                com.applovin.impl.mediation.debugger.ui.testmode.a.zZ5Z2(this.owner, view);
                return;
            case 1:
                com.applovin.impl.mediation.debugger.ui.testmode.a.z2z5Z(this.owner, view);
                return;
            case 2:
                com.applovin.impl.mediation.debugger.ui.testmode.a.z2Z5z(this.owner, view);
                return;
            default:
                com.applovin.impl.mediation.debugger.ui.testmode.a.z2zz(this.owner, view);
                return;
        }
    }
}
