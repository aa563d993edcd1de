package com.zaldavik.drama;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of one inflated item layout. */
public final class ThornteBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView container;
    public final AppCompatTextView titleView;
    public final AppCompatImageView image;
    public final AppCompatTextView subtitleView;
    public final AppCompatImageView placeholder;

    public ThornteBinding(ConstraintLayout rootView, AppCompatImageView container, AppCompatTextView titleView, AppCompatImageView image, AppCompatTextView subtitleView, AppCompatImageView placeholder) {
        this.rootView = rootView;
        this.container = container;
        this.titleView = titleView;
        this.image = image;
        this.subtitleView = subtitleView;
        this.placeholder = placeholder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
