/*
 * ViewBinding with no root view: getRoot() returns null, so any caller that uses the root must
 * handle null.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PlaceholderViewBinding2 implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
