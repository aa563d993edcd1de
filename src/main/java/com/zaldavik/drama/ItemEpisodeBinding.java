package com.zaldavik.drama;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** Views of one inflated item layout. */
public final class ItemEpisodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView title;
    public final FrameLayout onboardingFrame;
    public final AppCompatTextView description;
    public final ShapeableImageView cover;
    public final AppCompatImageView lockIcon;
    public final FrameLayout settingsFrame;
    public final View overlay;

    public ItemEpisodeBinding(ConstraintLayout rootView, AppCompatTextView title, FrameLayout onboardingFrame, AppCompatTextView description, ShapeableImageView cover, AppCompatImageView lockIcon, FrameLayout settingsFrame, View overlay) {
        this.rootView = rootView;
        this.title = title;
        this.onboardingFrame = onboardingFrame;
        this.description = description;
        this.cover = cover;
        this.lockIcon = lockIcon;
        this.settingsFrame = settingsFrame;
        this.overlay = overlay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
