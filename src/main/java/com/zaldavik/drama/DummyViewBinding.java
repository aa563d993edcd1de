/*
 * ViewBinding with no root view: getRoot always returns null.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DummyViewBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
