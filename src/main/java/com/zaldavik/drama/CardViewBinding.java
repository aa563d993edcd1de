/*
 * Holds the views of a card: a LinearLayout root, a title text view and an icon image view, all
 * passed in by the caller.
 */
package com.zaldavik.drama;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class CardViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatTextView title;
    public final AppCompatImageView icon;

    public CardViewBinding(LinearLayout root, AppCompatTextView title, AppCompatImageView icon) {
        this.root = root;
        this.title = title;
        this.icon = icon;
    }

    /**
     * Returns the LinearLayout given at construction, with no lookup.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
