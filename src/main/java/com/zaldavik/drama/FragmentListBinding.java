package com.zaldavik.drama;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl;

/** Views of one inflated item layout. */
public final class FragmentListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Antirentl retryView;
    public final RecyclerView recyclerView;

    public FragmentListBinding(ConstraintLayout rootView, Antirentl retryView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.retryView = retryView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
