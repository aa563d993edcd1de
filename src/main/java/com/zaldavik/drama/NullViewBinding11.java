package com.zaldavik.drama;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** A {@link ViewBinding} without a root view. */
public final class NullViewBinding11 implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
