package com.zaldavik.drama;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of the language settings screen (layout sacriv). */
public final class TraoleuBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView actionButton;

    public TraoleuBinding(ConstraintLayout root, RecyclerView recyclerView, AppCompatTextView actionButton) {
        this.rootView = root;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
