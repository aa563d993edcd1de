package com.zaldavik.drama;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import zalrono.sticrea.bolbonus.demolisti.possenou.Vastbulg;

/** Views of the category list screen (layout spontl). */
public final class DramaCategoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Vastbulg titleBar;
    public final FrameLayout container;

    public DramaCategoryBinding(ConstraintLayout root, Vastbulg titleBar, FrameLayout container) {
        this.rootView = root;
        this.titleBar = titleBar;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
