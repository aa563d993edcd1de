// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

import java.util.UUID;

/** A pending call of a native dialog. */
public class z2zz {
    /** Guards and sets the pending call. */
    public static final Pending zZ5Z2 = new Pending();
    /** The call waiting for its result; none here. */
    public static z2zz zZ5Z5;
    private final UUID callId = UUID.randomUUID();
    private int requestCode;

    public UUID z2zz() {
        return callId;
    }

    /** The request code the call was started with. */
    public int z2Z5z() {
        return requestCode;
    }

    public static final class Pending {
        /** Sets the pending call (null once it is finished). */
        public synchronized void zz5z2(z2zz call) {
            zZ5Z5 = call;
        }
    }
}
