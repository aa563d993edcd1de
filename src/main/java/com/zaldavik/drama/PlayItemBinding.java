package com.zaldavik.drama;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** Views of one inflated item layout. */
public final class PlayItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView totalView;
    public final View hiddenView;
    public final AppCompatTextView descView;
    public final ShapeableImageView coverView;

    public PlayItemBinding(ConstraintLayout rootView, AppCompatTextView titleView, AppCompatTextView totalView, View hiddenView, AppCompatTextView descView, ShapeableImageView coverView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.totalView = totalView;
        this.hiddenView = hiddenView;
        this.descView = descView;
        this.coverView = coverView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
