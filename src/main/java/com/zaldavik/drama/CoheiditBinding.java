package com.zaldavik.drama;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** Root of the my-list page (layout coheidit). */
public final class CoheiditBinding implements ViewBinding {
    public final LinearLayout rootView;

    public CoheiditBinding(LinearLayout root) {
        this.rootView = root;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
