/*
 * Holds the views of a layout so callers reach them without looking them up: a ConstraintLayout
 * root, two RecyclerView lists, an icon and a title. getRoot returns the root.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PageSelectorBinding implements ViewBinding {
    public final RecyclerView primaryList;
    public final ConstraintLayout root;
    public final RecyclerView secondaryList;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;

    /**
     * The argument order differs from the field order: root, primary list, title, icon, then
     * secondary list.
     */
    public PageSelectorBinding(ConstraintLayout root, RecyclerView primaryList, AppCompatTextView titleText, AppCompatImageView iconImage, RecyclerView secondaryList) {
        this.root = root;
        this.primaryList = primaryList;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.secondaryList = secondaryList;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
