/*
 * View binding for an item layout that holds a FrameLayout root with one text view and one image
 * view, exactly as the caller passes them in.
 */
package com.zaldavik.drama;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatTextView textView;
     public final AppCompatImageView imageView;

    public ItemViewBinding(FrameLayout rootView, AppCompatTextView textView, AppCompatImageView imageView) {
        this.root = rootView;
        this.textView = textView;
        this.imageView = imageView; }

    @Override
    public final View getRoot() {
        // Returns the FrameLayout given to the constructor, as ViewBinding requires.
        return this.root;
    }
}
