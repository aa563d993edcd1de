/*
 * View binding for a layout whose root ConstraintLayout holds a nested Antirentl binding and a
 * RecyclerView. getRoot returns that ConstraintLayout. All three references are fixed at
 * construction.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl;

public final class RecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Antirentl contentBinding;
    public final RecyclerView recyclerView;

    public RecyclerBinding(ConstraintLayout constraintLayout, Antirentl antirentl, RecyclerView recyclerView) {
        this.rootLayout = constraintLayout;
        this.contentBinding = antirentl;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
