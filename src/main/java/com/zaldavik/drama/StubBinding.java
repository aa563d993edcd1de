/*
 * A ViewBinding with no views; getRoot returns null, so callers get no root view to attach.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class StubBinding implements ViewBinding {
    
    @Override
    public View getRoot() {
        return null;
    }
}
