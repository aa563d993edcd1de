// Stand-in for firebase-sessions 3.x classes that the served firebase-sessions 2.0.7 lacks; declares only what the app calls.
package com.google.firebase.sessions;

/** Serializer of the stored session data; its default is the empty session (no session id yet). */
public class SessionDataSerializer {
    public static final SessionDataSerializer INSTANCE = new SessionDataSerializer();

    public SessionDetails getDefaultValue() {
        return null;
    }
}
