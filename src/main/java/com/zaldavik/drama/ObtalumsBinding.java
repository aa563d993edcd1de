package com.zaldavik.drama;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl;

/** Views of the search screen (layout obtalums). */
public final class ObtalumsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Antirentl retryButton;
    public final RecyclerView recyclerView;
    public final FrameLayout filterFrame;
    public final AppCompatEditText searchInput;
    public final AppCompatImageView clearButton;
    public final AppCompatImageView backButton;

    public ObtalumsBinding(LinearLayout root, Antirentl retryButton, RecyclerView recyclerView, FrameLayout filterFrame, AppCompatEditText searchInput, AppCompatImageView clearButton, AppCompatImageView backButton) {
        this.rootView = root;
        this.retryButton = retryButton;
        this.recyclerView = recyclerView;
        this.filterFrame = filterFrame;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.backButton = backButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
