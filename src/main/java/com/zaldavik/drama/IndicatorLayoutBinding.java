/*
 * Holds direct references to the views of one layout so callers can reach them without lookups.
 * getRoot exposes the top-level constraint layout, which is the view to attach or set as content.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhpan.indicator.IndicatorView;

import zalrono.sticrea.bolbonus.demolisti.possenou.Irosmear;

public final class IndicatorLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;
    public final Irosmear contentView;
    public final AppCompatTextView subtitleText;

    public final AppCompatTextView actionText;
    public final AppCompatImageView iconImage;
    public final IndicatorView indicator;

    /**
     * Each view is stored exactly as passed, with no null checks, and the arguments follow the
     * order in which the fields are declared.
     */
    public IndicatorLayoutBinding(
            ConstraintLayout rootLayout,
            AppCompatTextView titleText,
            Irosmear contentView,
            AppCompatTextView subtitleText,
            AppCompatTextView actionText,
            AppCompatImageView iconImage,
            IndicatorView indicator
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentView = contentView;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.iconImage = iconImage;
        this.indicator = indicator;
    }

    @Override
    public final View getRoot() {
        // Returns the same root layout on every call.
        return rootLayout;
    }
}
