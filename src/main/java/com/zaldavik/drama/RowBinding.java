package com.zaldavik.drama;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** Views of a list row: the tag-chip row binds them all, the plain spacer row only its root. */
public final class RowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView title;
    public final LinearLayout chipRowPrimary;
    public final HorizontalScrollView scroller;
    public final AppCompatTextView description;
    public final ShapeableImageView cover;
    public final AppCompatImageView icon;
    public final View divider;
    public final LinearLayout chipRowSecondary;

    public RowBinding(ConstraintLayout root, AppCompatTextView title, LinearLayout chipRowPrimary, HorizontalScrollView scroller, AppCompatTextView description, ShapeableImageView cover, AppCompatImageView icon, View divider, LinearLayout chipRowSecondary) {
        this.rootView = root;
        this.title = title;
        this.chipRowPrimary = chipRowPrimary;
        this.scroller = scroller;
        this.description = description;
        this.cover = cover;
        this.icon = icon;
        this.divider = divider;
        this.chipRowSecondary = chipRowSecondary;
    }

    public RowBinding(ConstraintLayout root) {
        this.rootView = root;
        this.title = null;
        this.chipRowPrimary = null;
        this.scroller = null;
        this.description = null;
        this.cover = null;
        this.icon = null;
        this.divider = null;
        this.chipRowSecondary = null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
