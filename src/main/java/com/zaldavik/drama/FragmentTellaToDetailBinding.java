package com.zaldavik.drama;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.zhpan.indicator.IndicatorView;
import zalrono.sticrea.bolbonus.demolisti.possenou.Irosmear;

/** Views of a recommended-drama card (layout trearia). */
public final class FragmentTellaToDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView actionButton;
    public final Irosmear nativeAdView;
    public final AppCompatTextView title;
    public final AppCompatImageView closeIcon;
    public final LinearLayout backButton;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView description;
    public final ShapeableImageView coverImage;
    public final IndicatorView pageIndicator;

    public FragmentTellaToDetailBinding(ConstraintLayout root, TextView actionButton, Irosmear nativeAdView, AppCompatTextView title, AppCompatImageView closeIcon, LinearLayout backButton, ConstraintLayout contentLayout, AppCompatTextView subtitle, AppCompatTextView description, ShapeableImageView coverImage, IndicatorView pageIndicator) {
        this.rootView = root;
        this.actionButton = actionButton;
        this.nativeAdView = nativeAdView;
        this.title = title;
        this.closeIcon = closeIcon;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.subtitle = subtitle;
        this.description = description;
        this.coverImage = coverImage;
        this.pageIndicator = pageIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
