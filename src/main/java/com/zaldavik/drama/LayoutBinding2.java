/*
 * View binding for a layout whose root is a ConstraintLayout holding an Antirentl view. getRoot
 * hands back that root so users of the binding can attach it.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl;

public final class LayoutBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final Antirentl content;

    public LayoutBinding2(ConstraintLayout constraintLayout, Antirentl antirentl) {
        this.root = constraintLayout;
        this.content = antirentl;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
