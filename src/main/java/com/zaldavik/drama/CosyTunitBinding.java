package com.zaldavik.drama;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of the profile tab (layout cosytunit). */
public final class CosyTunitBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView labelText;
    public final AppCompatTextView titleText;
    public final LinearLayout imageEntry;
    public final LinearLayout feedbackEntry;
    public final LinearLayout aboutUsEntry;

    public CosyTunitBinding(ConstraintLayout root, AppCompatTextView labelText, AppCompatTextView titleText, LinearLayout imageEntry, LinearLayout feedbackEntry, LinearLayout aboutUsEntry) {
        this.rootView = root;
        this.labelText = labelText;
        this.titleText = titleText;
        this.imageEntry = imageEntry;
        this.feedbackEntry = feedbackEntry;
        this.aboutUsEntry = aboutUsEntry;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
