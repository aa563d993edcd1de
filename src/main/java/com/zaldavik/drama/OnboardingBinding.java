package com.zaldavik.drama;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Views of the onboarding screens; the intro slides bind only the pager. */
public final class OnboardingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView skipText;
    public final AppCompatTextView titleText;
    public final AppCompatImageView backIcon;
    public final ViewPager2 pager;

    public OnboardingBinding(ConstraintLayout root, AppCompatTextView skipText, AppCompatTextView titleText, AppCompatImageView backIcon, ViewPager2 pager) {
        this.rootView = root;
        this.skipText = skipText;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.pager = pager;
    }

    public OnboardingBinding(ConstraintLayout root, ViewPager2 pager) {
        this.rootView = root;
        this.pager = pager;
        this.skipText = null;
        this.titleText = null;
        this.backIcon = null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
