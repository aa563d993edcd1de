package com.zaldavik.drama;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** Views of one inflated item layout. */
public final class LanguageItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView title;
    public final AppCompatImageView icon;

    public LanguageItemBinding(LinearLayout rootView, AppCompatTextView title, AppCompatImageView icon) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
