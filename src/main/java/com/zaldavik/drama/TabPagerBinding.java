/*
 * View binding that holds a ConstraintLayout root together with a TabLayout and a ViewPager2, and
 * exposes the root through getRoot().
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * The arguments come in the order root, pager, tabs, which differs from the order in which the
     * fields are declared.
     */
    public TabPagerBinding(ConstraintLayout constraintLayout, ViewPager2 viewPager2, TabLayout tabLayout2) {
        this.root = constraintLayout;
        this.viewPager = viewPager2;
        this.tabLayout = tabLayout2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
