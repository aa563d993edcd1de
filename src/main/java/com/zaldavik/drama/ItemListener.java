package com.zaldavik.drama;

import androidx.recyclerview.widget.RecyclerView;

/** Hears a list's item views being attached to and detached from the window. */
public interface ItemListener {
    void onLastItemAttached(RecyclerView.ViewHolder holder);

    default void onDetached(RecyclerView.ViewHolder holder) {
    }
}
