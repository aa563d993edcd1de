// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

import java.util.UUID;

/** A pending call of a native dialog. */
public class z2zz {
    public static final Object zZ5Z2 = new Object();
    /** The call waiting for its result; none here. */
    public static z2zz zZ5Z5;
    private final UUID callId = UUID.randomUUID();

    public UUID z2zz() {
        return callId;
    }
}
