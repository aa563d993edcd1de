package com.zaldavik.drama;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl;

/** Views of one inflated item layout. */
public final class ChorudiBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Antirentl loadingImg;
    public final FrameLayout frame;
    public final AppCompatImageView img;

    public ChorudiBinding(ConstraintLayout rootView, Antirentl loadingImg, FrameLayout frame, AppCompatImageView img) {
        this.rootView = rootView;
        this.loadingImg = loadingImg;
        this.frame = frame;
        this.img = img;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
