/*
 * View binding that holds a FrameLayout root, an Antirentl header, a FrameLayout container and a
 * FlexboxLayout. The constructor's container_inner argument is stored as flexbox, and getRoot
 * returns the root.
 */
package com.zaldavik.drama;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl;

public final class FlexboxBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final Antirentl headerBinding;

    public final FrameLayout container;

    public final FlexboxLayout flexbox;

    public FlexboxBinding(
            FrameLayout rootView,
            Antirentl headerBinding,
            FrameLayout container,
            FlexboxLayout container_inner
    ) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.container = container;
        this.flexbox = container_inner;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
