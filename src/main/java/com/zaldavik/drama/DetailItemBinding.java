/*
 * View binding for a detail item. It holds the caller-supplied ConstraintLayout root together with
 * a LinearLayout, an image view and a text view. getRoot returns the root so the inflated layout
 * can be attached to its parent.
 */
package com.zaldavik.drama;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final LinearLayout layout;

    public final AppCompatImageView imageView;

    public final AppCompatTextView textView;

    public DetailItemBinding(
            ConstraintLayout rootView,
            LinearLayout layout,
            AppCompatImageView imageView,
            AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.layout = layout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
