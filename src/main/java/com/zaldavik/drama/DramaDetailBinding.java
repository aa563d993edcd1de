package com.zaldavik.drama;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The detail page's binding as LazyInitializer's episode-select kinds read it: its root and the episode-select button. */
public final class DramaDetailBinding implements ViewBinding {
    public final View rootView;

    public final View btnEpisodeSelect;

    public DramaDetailBinding(View rootView, View btnEpisodeSelect) {
        this.rootView = rootView;
        this.btnEpisodeSelect = btnEpisodeSelect;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
