/*
 * A view binding for one screen: it holds the root CoordinatorLayout plus direct references to its
 * child views and to three nested bindings. getRoot returns the first constructor argument. The
 * constructor takes every reference in one long positional list and copies each into a field
 * without checks. Callers that build it must therefore supply every view themselves and in the
 * exact parameter order.
 */
package com.zaldavik.drama;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.zhpan.bannerview.BannerViewPager;

import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl;
import zalrono.sticrea.bolbonus.demolisti.possenou.Tigompet;

public final class ScreenBinding implements ViewBinding
{
    /**
     * Set from rootView2 and returned by getRoot as this binding's root view.
     */
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final AppCompatImageView backImage;
    public final FrameLayout container;
    public final BannerViewPager banner;
    public final FrameLayout fallbackFrame;
    public final LinearLayout bottomBar;
    public final LinearLayout headerBar;
    public final TextView counterText;
    public final AppCompatTextView titleText;
    public final LinearLayout footerBar;
    public final ViewPager2 pager;
    public final AppCompatImageView logoImage;
    public final RecyclerView itemList;
    public final TextView emptyText;
    public final ConstraintLayout contentLayout;
    public final TabLayout tabs;
    public final AppCompatImageView closeImage;
    public final AppCompatTextView actionText;
    public final AppCompatTextView subtitleText;
    public final ShapeableImageView avatarImage;
    /**
     * A nested binding of type Tigompet; contentBinding and toolbarBinding below are two separate
     * Antirentl bindings.
     */
    public final Tigompet headerBinding;
    public final Antirentl contentBinding;
    public final Antirentl toolbarBinding;
    public final View divider;

    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }

    /**
     * Parameters are positional, and several share a type: three AppCompatImageView, three
     * AppCompatTextView, three LinearLayout, and two each of FrameLayout, TextView and Antirentl.
     * Swapping two of the same type still compiles but binds the wrong views. The parameter order
     * also differs from the field order.
     */
    public ScreenBinding(final CoordinatorLayout rootView2, final Tigompet headerBinding, final AppCompatTextView titleText, final View divider, final Antirentl contentBinding, final RecyclerView itemList, final LinearLayout bottomBar, final AppBarLayout appBar, final Antirentl toolbarBinding, final FrameLayout container, final LinearLayout headerBar, final FrameLayout fallbackFrame, final TextView counterText, final LinearLayout footerBar, final ConstraintLayout contentLayout, final ViewPager2 pager, final BannerViewPager banner,
                          final AppCompatImageView backImage, final ShapeableImageView avatarImage, final TabLayout tabLayout, final AppCompatImageView logoImage, final TextView emptyText, final AppCompatImageView closeImage, final AppCompatTextView actionText, final AppCompatTextView subtitleText) {
        this.rootView = rootView2;
        this.headerBinding = headerBinding;
        this.titleText = titleText;
        this.divider = divider;
        this.contentBinding = contentBinding;
        this.itemList = itemList;
        this.bottomBar = bottomBar;
        this.appBar = appBar;
        this.toolbarBinding = toolbarBinding;
        this.container = container;
        this.headerBar = headerBar;
        this.fallbackFrame = fallbackFrame;
        this.counterText = counterText;
        this.footerBar = footerBar;
        this.contentLayout = contentLayout;
        this.pager = pager;
        this.banner = banner;
        this.backImage = backImage;
        this.avatarImage = avatarImage;
        // The tabLayout parameter is stored under the field name tabs.
        this.tabs = tabLayout;
        this.logoImage = logoImage;
        this.emptyText = emptyText;
        this.closeImage = closeImage;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
    }
}
