package com.zaldavik.drama;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/** Views of one inflated item layout. */
public final class CellLoadStateBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView bonusText;
    public final TextView condaiText;
    public final LinearLayout cretablLayout;
    public final AppCompatImageView supprscouIcon;
    public final TextView tribarasText;

    public CellLoadStateBinding(LinearLayout rootView, TextView bonusText, TextView condaiText, LinearLayout cretablLayout, AppCompatImageView supprscouIcon, TextView tribarasText) {
        this.rootView = rootView;
        this.bonusText = bonusText;
        this.condaiText = condaiText;
        this.cretablLayout = cretablLayout;
        this.supprscouIcon = supprscouIcon;
        this.tribarasText = tribarasText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
