/*
 * Runnable that acts on a stored view: kind 0 asks for a new layout pass, and any other kind asks
 * the input method manager to show the soft keyboard for the view.
 */
package com.zaldavik.drama;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewRunnable(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        switch (this.kind) {
            case 0:
                // The read value is unused; only requestLayout has an effect.
                int i = BottomAppBar.FAB_ALIGNMENT_MODE_CENTER;
                view.requestLayout();
                return;
            default:
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
        }
    }
}
