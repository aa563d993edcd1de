package com.zaldavik.drama;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** Views of the state view Antirentl (layout tediepi). */
public final class AntirentlBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatTextView textView;
    public final AppCompatImageView imageView;

    public AntirentlBinding(FrameLayout root, AppCompatTextView textView, AppCompatImageView imageView) {
        this.rootView = root;
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
