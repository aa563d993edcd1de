/*
 * Keeps one process-wide instance, created on first getInstance call, whose lastSeenId is fixed at
 * -1.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

public final class SessionRegistry2 {
    public static SessionRegistry2 instance;
    public final long lastSeenId;

    public SessionRegistry2() {
        lastSeenId = -1L;
        new ArrayList<>();
        new ArrayList<>();
    }

    public static SessionRegistry2 getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // constructing an instance.
        if (instance == null) {
            synchronized (SessionRegistry2.class) {
                if (instance == null) {
                    instance = new SessionRegistry2();
                }
            }
        }
        return instance;
    }
}
