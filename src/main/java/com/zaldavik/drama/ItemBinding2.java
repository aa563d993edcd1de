package com.zaldavik.drama;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** Views of one inflated item layout. */
public final class ItemBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final ShapeableImageView badge;
    public final AppCompatImageView cover;

    public ItemBinding2(ConstraintLayout rootView, AppCompatTextView title, AppCompatTextView subtitle, ShapeableImageView badge, AppCompatImageView cover) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
        this.cover = cover;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
