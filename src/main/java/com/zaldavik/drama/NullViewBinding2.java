/*
 * View binding with no backing view: getRoot always returns null.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class NullViewBinding2 implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
