/*
 * A ViewBinding with no backing view: getRoot always returns null.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class EmptyViewBinding4 implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return null;
    }
}
