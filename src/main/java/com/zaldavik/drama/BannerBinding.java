/*
 * Holds the views of a banner layout: a ConstraintLayout root, a background view, a banner pager
 * and an image view. The constructor only stores the views it is given.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhpan.bannerview.BannerViewPager;

public final class BannerBinding implements ViewBinding {
    public final View backgroundView;
    public final ConstraintLayout rootView;
    public final BannerViewPager bannerPager;
    public final AppCompatImageView bannerImage;

    public BannerBinding(ConstraintLayout constraintLayout, View view, BannerViewPager bannerViewPager, AppCompatImageView appCompatImageView) {
        this.rootView = constraintLayout;
        this.backgroundView = view;
        this.bannerPager = bannerViewPager;
        this.bannerImage = appCompatImageView;
    }

    @Override
    public final View getRoot() {
        // The ConstraintLayout passed to the constructor is the root that ViewBinding callers
        // receive.
        return this.rootView;
    }
}
