// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

/** Feature manager. Without the server's gatekeepers every feature is off. */
public final class zz5zZ {
    private zz5zZ() {
    }

    public static boolean z2Z5z(z2zz2 feature) {
        return false;
    }

    public static void z2zz(zZ225 callback, z2zz2 feature) {
        callback.z2zz(z2Z5z(feature));
    }
}
