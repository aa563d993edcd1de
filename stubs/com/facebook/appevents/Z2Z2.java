// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.appevents;

/** App-events queue. */
public final class Z2Z2 {
    private Z2Z2() {
    }

    /** Flush: nothing is queued for a server here. */
    public static void z2z5Z(int reason) {
    }
}
