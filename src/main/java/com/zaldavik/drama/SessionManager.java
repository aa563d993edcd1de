package com.zaldavik.drama;

/** Holds the ad-quality monitor's current session; nothing in the tree starts one. */
public final class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public SessionInfo currentSession;

    public static SessionManager getInstance() {
        return instance;
    }
}
