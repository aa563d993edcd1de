package com.zaldavik.drama;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of one inflated item layout. */
public final class ImplDensBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView actionView;
    public final AppCompatTextView titleView;
    public final AppCompatImageView coverView;
    public final AppCompatTextView episodeView;
    public final AppCompatImageView placeholderView;

    public ImplDensBinding(ConstraintLayout rootView, AppCompatImageView actionView, AppCompatTextView titleView, AppCompatImageView coverView, AppCompatTextView episodeView, AppCompatImageView placeholderView) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.titleView = titleView;
        this.coverView = coverView;
        this.episodeView = episodeView;
        this.placeholderView = placeholderView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
