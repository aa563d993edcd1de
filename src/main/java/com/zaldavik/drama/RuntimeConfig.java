package com.zaldavik.drama;

/** The ad-quality monitor's runtime settings: the delay before the next endpoint of its chain is tried. */
public final class RuntimeConfig {
    public static RuntimeConfig instance;
    public long delay;

    public static synchronized RuntimeConfig getInstance() {
        if (instance == null) {
            instance = new RuntimeConfig();
        }
        return instance;
    }

    public final long getDelay() {
        return this.delay;
    }
}
