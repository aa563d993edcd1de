package com.zaldavik.drama;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Root of the interstitial host (layout mathin). */
public final class IntdetouBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public IntdetouBinding(ConstraintLayout root) {
        this.rootView = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
