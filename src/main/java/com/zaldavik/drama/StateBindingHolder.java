package com.zaldavik.drama;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl;

/** Views of the explore tab (layout partirsea). */
public final class StateBindingHolder implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Antirentl navBar;
    public final ViewPager2 viewPager;

    public StateBindingHolder(ConstraintLayout root, Antirentl navBar, ViewPager2 viewPager) {
        this.rootView = root;
        this.navBar = navBar;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
