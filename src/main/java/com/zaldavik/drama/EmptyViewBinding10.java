/*
 * View binding whose getRoot always returns null, so it never supplies a view.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class EmptyViewBinding10 implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
