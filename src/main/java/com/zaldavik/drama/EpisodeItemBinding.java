package com.zaldavik.drama;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of one episode cell of the episode grid. */
public final class EpisodeItemBinding implements ViewBinding {
    public final AppCompatImageView selectedImageView;
    public final AppCompatTextView overlayTextView;
    public final ConstraintLayout rootView;

    public EpisodeItemBinding(AppCompatImageView selectedImageView, AppCompatTextView overlayTextView, ConstraintLayout rootView) {
        this.selectedImageView = selectedImageView;
        this.overlayTextView = overlayTextView;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
