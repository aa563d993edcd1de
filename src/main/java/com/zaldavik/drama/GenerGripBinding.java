package com.zaldavik.drama;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of BindingDialogImpl (layout genergrip); the root comes last. */
public final class GenerGripBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView fibrstar;
    public final AppCompatTextView inhaluisin;

    public GenerGripBinding(AppCompatImageView fibrstar, AppCompatTextView inhaluisin, ConstraintLayout root) {
        this.fibrstar = fibrstar;
        this.inhaluisin = inhaluisin;
        this.rootView = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
