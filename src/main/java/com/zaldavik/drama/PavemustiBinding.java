package com.zaldavik.drama;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl;

/** Views of one inflated item layout. */
public final class PavemustiBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Antirentl antirentl;

    public PavemustiBinding(ConstraintLayout rootView, Antirentl antirentl) {
        this.rootView = rootView;
        this.antirentl = antirentl;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
