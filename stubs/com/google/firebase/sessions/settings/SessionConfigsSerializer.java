// Stand-in for firebase-sessions 3.x classes that the served firebase-sessions 2.0.7 lacks; declares only what the app calls.
package com.google.firebase.sessions.settings;

import java.util.Collections;
import java.util.Map;

/** Serializer of the cached session settings; its default is the empty settings map. */
public final class SessionConfigsSerializer {
    public static final Map<String, Object> defaultValue = Collections.emptyMap();

    private SessionConfigsSerializer() {
    }
}
