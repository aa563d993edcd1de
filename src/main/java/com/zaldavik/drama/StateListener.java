package com.zaldavik.drama;

/** Hears a state change (ViewDelegate's onStateChanged role). */
public interface StateListener {
    void onStateChanged(int state);
}
