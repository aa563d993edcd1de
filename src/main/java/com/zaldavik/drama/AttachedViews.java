package com.zaldavik.drama;

import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The views the monitor put into a screen's root group, and the window listener it registered for them
 * ({@link LayoutChangeHandler} kind 0 takes them out again and unregisters it).
 */
public final class AttachedViews {
    public ViewListener registration;
    public final Map<View, Object> views = new LinkedHashMap<>();

    /** Registers {@code listener} for {@code group} with the app's windows ({@link ViewRegistry}). */
    public static void attach(AttachedViews attachedViews, ViewGroup group, AttachListener listener) {
        synchronized (attachedViews) {
            attachedViews.registration = listener;
        }
        ViewRegistry.getInstance().addListener(listener);
    }
}
