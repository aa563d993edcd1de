// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

/** Automatic app-event logging enabled: not without an initialized SDK. */
public final class zz55z {
    private zz55z() {
    }

    public static boolean z2z5Z() {
        return Z2Z.z2zz != null && Z2Z.z2zZ.get();
    }
}
