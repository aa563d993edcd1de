package com.zaldavik.drama;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Views of the scene picker dialog (layout scrstoc). */
public final class PagerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView titleView;
    public final AppCompatImageView closeButton;
    public final ViewPager2 viewPager;
    public final zalrono.sticrea.bolbonus.demolisti.possenou.Unqionat actionButton;
    public final AppCompatTextView subtitleView;

    public PagerBinding(ConstraintLayout root, AppCompatTextView titleView, AppCompatImageView closeButton, ViewPager2 viewPager, zalrono.sticrea.bolbonus.demolisti.possenou.Unqionat actionButton, AppCompatTextView subtitleView) {
        this.rootView = root;
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.viewPager = viewPager;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
