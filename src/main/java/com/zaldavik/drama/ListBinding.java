/*
 * View binding for a list screen that holds a constraint-layout root, a retry view and a recycler
 * view. getRoot() returns the root.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl;

public final class ListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Antirentl retryView;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The fields are assigned only here, so whoever builds the binding must supply all three
     * views, each non-null.
     */
    public ListBinding(@NonNull ConstraintLayout rootView, @NonNull Antirentl retryView, @NonNull  RecyclerView recyclerView) {
        super();
        this.rootView = rootView;
        this.retryView = retryView;
        this.recyclerView = recyclerView;
    }
}
