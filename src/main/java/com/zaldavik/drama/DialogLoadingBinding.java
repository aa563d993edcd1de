package com.zaldavik.drama;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of the loading dialog (layout valializ). */
public final class DialogLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView fibrstar;
    public final AppCompatTextView othsatio;
    public final AppCompatImageView whalrdis;

    public DialogLoadingBinding(ConstraintLayout root, AppCompatImageView fibrstar, AppCompatTextView othsatio, AppCompatImageView whalrdis) {
        this.rootView = root;
        this.fibrstar = fibrstar;
        this.othsatio = othsatio;
        this.whalrdis = whalrdis;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
