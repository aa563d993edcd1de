package com.zaldavik.drama;

import android.view.View;

/** Asks for the focus of an edit box (SwitchRunnable kind 11). */
public final class FocusRequest {
    public final void applyTo(View view) {
        view.requestFocus();
    }
}
