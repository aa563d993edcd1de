package com.zaldavik.drama;

/** A headless fragment ({@link DelegateFragment}) that forwards its results to its {@link EventDispatcher}. */
public interface FragmentCallbacks {
    void addToFragmentManager();

    EventDispatcher getFragmentCallbacks();
}
