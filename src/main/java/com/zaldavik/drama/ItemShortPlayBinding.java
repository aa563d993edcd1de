package com.zaldavik.drama;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** Views of one inflated item layout. */
public final class ItemShortPlayBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView titleView;
    public final ShapeableImageView coverView;

    public ItemShortPlayBinding(ConstraintLayout rootView, AppCompatTextView titleView, ShapeableImageView coverView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.coverView = coverView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
