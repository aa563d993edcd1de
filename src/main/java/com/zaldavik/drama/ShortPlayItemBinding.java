package com.zaldavik.drama;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** Views of one inflated item layout. */
public final class ShortPlayItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView title;
    public final ShapeableImageView cover;

    public ShortPlayItemBinding(ConstraintLayout rootView, AppCompatTextView title, ShapeableImageView cover) {
        this.rootView = rootView;
        this.title = title;
        this.cover = cover;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
