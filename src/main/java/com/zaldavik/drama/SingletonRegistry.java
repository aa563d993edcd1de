package com.zaldavik.drama;

import java.util.ArrayList;

/** The process's one list of the ad-quality monitor's listeners (trackers, reporters, class loads). */
public final class SingletonRegistry {
    public static SingletonRegistry instance;
    public final ArrayList listeners = new ArrayList();

    public static synchronized SingletonRegistry getInstance() {
        if (instance == null) {
            instance = new SingletonRegistry();
        }
        return instance;
    }
}
