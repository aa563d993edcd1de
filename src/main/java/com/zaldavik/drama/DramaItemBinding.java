package com.zaldavik.drama;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class DramaItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView coverImage;
    public final AppCompatImageView closeImage;
    public final NestedScrollView contentScroll;
    public final AppCompatTextView titleText;
    public final ConstraintLayout bottomBar;
    public final AppCompatTextView subtitleText;
    public final FrameLayout playerContainer;
    public final AppCompatTextView countText;
    public final ShapeableImageView avatarImage;

    public DramaItemBinding(ConstraintLayout rootView,
                            AppCompatImageView coverImage,
                            AppCompatImageView closeImage,
                            NestedScrollView contentScroll,
                            AppCompatTextView titleText,
                            ConstraintLayout bottomBar,
                            AppCompatTextView subtitleText,
                            FrameLayout playerContainer,
                            AppCompatTextView countText,
                            ShapeableImageView avatarImage) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.closeImage = closeImage;
        this.contentScroll = contentScroll;
        this.titleText = titleText;
        this.bottomBar = bottomBar;
        this.subtitleText = subtitleText;
        this.playerContainer = playerContainer;
        this.countText = countText;
        this.avatarImage = avatarImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
