package com.zaldavik.drama;

import java.util.concurrent.atomic.AtomicBoolean;

/** The app's start as the first draw of a screen marks it (ActionRunnable6 kind 16 sets {@link #firstDrawSeen}). */
public final class AppStartTracker {
    private static final AppStartTracker instance = new AppStartTracker();

    public final AtomicBoolean firstDrawSeen = new AtomicBoolean(false);

    public static AppStartTracker getInstance() {
        return instance;
    }
}
