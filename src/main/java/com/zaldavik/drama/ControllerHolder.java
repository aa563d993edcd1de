package com.zaldavik.drama;

/** Holds the monitor's init listeners (AdQualityTask kind 26). */
public final class ControllerHolder {
    public final Object initListeners;

    public ControllerHolder(Object initListeners) {
        this.initListeners = initListeners;
    }
}
