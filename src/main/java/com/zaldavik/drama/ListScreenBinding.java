/*
 * Holds the views of a list screen: a root LinearLayout containing a RecyclerView, an Irosmear
 * header and title and subtitle text views. The caller builds it once with already-inflated views,
 * and getRoot hands back the root.
 */
package com.zaldavik.drama;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import zalrono.sticrea.bolbonus.demolisti.possenou.Irosmear;

public final class ListScreenBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout root;
    public final AppCompatTextView subtitleView;
    public final Irosmear listHeader;
    public final AppCompatTextView titleView;

    /**
     * Both text views share one type, so argument order alone decides which becomes the title: the
     * fourth argument is the title and the fifth is the subtitle.
     */
    public ListScreenBinding(LinearLayout rootView, RecyclerView recyclerView, Irosmear irosmear, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.listHeader = irosmear;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
