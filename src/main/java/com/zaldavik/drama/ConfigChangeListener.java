package com.zaldavik.drama;

/** How a worker thread runs its task (ActionRunnable6 kind 17): whether network calls are forbidden on it, and its owner. */
public final class ConfigChangeListener {
    public final boolean strictMode;
    public final Object owner;

    public ConfigChangeListener(boolean strictMode, Object owner) {
        this.strictMode = strictMode;
        this.owner = owner;
    }
}
