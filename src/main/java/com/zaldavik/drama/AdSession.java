package com.zaldavik.drama;

/** An ad session of the monitor ({@link JsBridgeTask} kind 5): its owner, data, listener, reporter and state flags. */
public final class AdSession {
    public SessionOwner owner;
    public boolean started;
    public boolean loaded;
    public boolean visible;
    public boolean finished;
    public SessionData initialData;
    public SessionData currentData;
    public SessionListener listener;
    public SessionReporter reporter;

    public AdSession(SessionOwner owner) {
        this.owner = owner;
    }
}
