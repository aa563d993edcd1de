package com.zaldavik.drama;

/**
 * A step the ad quality monitor runs on its settings thread for its owner, chosen by {@code kind}
 * (2: the {@link ServerTimeSync} just made learns whether settings were received).
 */
public final class SettingsTask implements Runnable {
    public final Object owner;
    public final int kind;

    public SettingsTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            SettingsStore settings = SettingsProvider2.getSettings();
            ServerTimeSync sync = (ServerTimeSync) owner;
            synchronized (settings) {
                sync.enabled = settings.json != null;
            }
        }
    }
}
