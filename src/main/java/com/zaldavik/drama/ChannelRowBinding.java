package com.zaldavik.drama;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** Views of one inflated item layout. */
public final class ChannelRowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView label;
    public final View indicator;
    public final View selectedBar;

    public ChannelRowBinding(LinearLayout rootView, AppCompatTextView label, View indicator, View selectedBar) {
        this.rootView = rootView;
        this.label = label;
        this.indicator = indicator;
        this.selectedBar = selectedBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
