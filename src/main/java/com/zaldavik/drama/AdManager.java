package com.zaldavik.drama;

/** The ad SDK's manager, reached (ActivityLifecycleTracker kind 1) before its user-active log is posted; it holds nothing. */
public final class AdManager {
    private static volatile AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }
}
