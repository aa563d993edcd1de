/*
 * ViewBinding without views: getRoot returns null, so callers get no root view.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class EmptyViewBinding3 implements ViewBinding {
    public EmptyViewBinding3() {
    }

    @Override
    public final View getRoot() {
        return null;
    }
}
