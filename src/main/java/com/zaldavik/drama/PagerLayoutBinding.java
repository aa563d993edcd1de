/*
 * View binding that holds a root ConstraintLayout, a navigation view of type Antirentl and a
 * ViewPager2, and hands back the root from getRoot.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl;

public final class PagerLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Antirentl navBar;

    public final ViewPager2 viewPager;

    public PagerLayoutBinding(
        ConstraintLayout rootView,
        Antirentl navBar,
        ViewPager2 viewPager
    ) {
        super();
        this.rootView = rootView;
        this.navBar = navBar;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        // Returns the same root view that was passed to the constructor.
        return this.rootView;
    }
}
