// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.appevents;

import java.util.UUID;

/** Anonymous app-events id of this install. */
public final class zz5zz {
    private static final String ID = "XZ" + UUID.randomUUID();

    private zz5zz() {
    }

    public static String zz5zZ() {
        return ID;
    }
}
