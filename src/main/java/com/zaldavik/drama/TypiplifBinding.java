package com.zaldavik.drama;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of one inflated item layout. */
public final class TypiplifBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatImageView coverView;
    public final AppCompatTextView subtitleView;
    public final AppCompatImageView imageView;

    public TypiplifBinding(ConstraintLayout rootLayout, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatImageView coverView, AppCompatTextView subtitleView, AppCompatImageView imageView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.coverView = coverView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
