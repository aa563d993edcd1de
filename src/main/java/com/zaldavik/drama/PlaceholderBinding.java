package com.zaldavik.drama;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding that is not tied to any view.
 */
public final class PlaceholderBinding implements ViewBinding {

    /**
     * @return always null, as no view is bound
     */
    @Override
    public final View getRoot() {
        return null;
    }
}
