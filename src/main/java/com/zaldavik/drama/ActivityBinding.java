/*
 * Holds typed references to a screen's root ConstraintLayout and four FrameLayout containers, so
 * callers reach these views without lookups. getRoot hands back the ConstraintLayout as the
 * ViewBinding root.
 */
package com.zaldavik.drama;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;
    public final FrameLayout contentFrame;
    public final FrameLayout overlayFrame;

    /**
     * Argument order matters: the first FrameLayout becomes topFrame, then bottomFrame,
     * contentFrame and overlayFrame in that order.
     */
    public ActivityBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4) {
        this.rootLayout = constraintLayout;
        this.topFrame = frameLayout;
        this.bottomFrame = frameLayout2;
        this.contentFrame = frameLayout3;
        this.overlayFrame = frameLayout4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
