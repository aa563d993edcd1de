package com.zaldavik.drama;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Views of the resolution picker sheet. */
public final class ResolutionSheetBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView titleView;
    public final AppCompatImageView closeView;
    public final RecyclerView recyclerView;

    public ResolutionSheetBinding(ConstraintLayout rootView, AppCompatTextView titleView, AppCompatImageView closeView,
                                  RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.closeView = closeView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ResolutionSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResolutionSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.resolution_sheet, parent, false);
        if (attachToParent) parent.addView(view);
        int id = R.id.resolution_title;
        AppCompatTextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = R.id.resolution_close;
            AppCompatImageView closeView = ViewBindings.findChildViewById(view, id);
            if (closeView != null) {
                id = R.id.resolution_list;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    return new ResolutionSheetBinding((ConstraintLayout) view, titleView, closeView, recyclerView);
                }
            }
        }
        throw new NullPointerException(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key).concat(view.getResources().getResourceName(id)));
    }
}
