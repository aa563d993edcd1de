package com.zaldavik.drama;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.zhpan.indicator.IndicatorView;
import zalrono.sticrea.bolbonus.demolisti.possenou.Irosmear;

/** Views of one inflated item layout. */
public final class ItemBinding3 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView iconImage;
    public final TextView nextButton;
    public final Irosmear adContainer;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ShapeableImageView coverImage;
    public final IndicatorView indicator;

    public ItemBinding3(ConstraintLayout rootView, AppCompatImageView iconImage, TextView nextButton, Irosmear adContainer, AppCompatTextView titleText, AppCompatTextView subtitleText, ShapeableImageView coverImage, IndicatorView indicator) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.nextButton = nextButton;
        this.adContainer = adContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.indicator = indicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
