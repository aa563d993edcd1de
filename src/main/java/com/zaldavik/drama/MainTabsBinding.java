package com.zaldavik.drama;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import zalrono.sticrea.bolbonus.demolisti.possenou.Irosmear;

public final class MainTabsBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Irosmear firstIrosmear;
    public final Irosmear secondIrosmear;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    public MainTabsBinding(ConstraintLayout constraintLayout, Irosmear irosmear, Irosmear irosmear2, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.rootLayout = constraintLayout;
        this.firstIrosmear = irosmear;
        this.secondIrosmear = irosmear2;
        this.viewPager = viewPager2;
        this.tabLayout = tabLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
