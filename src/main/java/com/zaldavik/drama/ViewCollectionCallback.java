package com.zaldavik.drama;

/** Collects the current root views and hands them on. */
public interface ViewCollectionCallback {
    void collectViews();
}
