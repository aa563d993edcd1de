package com.zaldavik.drama;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Views of ArgsTextFragment (layout stirowe). */
public final class ArgsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout cartFrame;
    public final FrameLayout filterFrame;
    public final TextView label;

    public ArgsBinding(FrameLayout root, FrameLayout cartFrame, FrameLayout filterFrame, TextView label) {
        this.rootView = root;
        this.cartFrame = cartFrame;
        this.filterFrame = filterFrame;
        this.label = label;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
