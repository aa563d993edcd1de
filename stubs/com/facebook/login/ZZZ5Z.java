// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.login;

import android.content.SharedPreferences;

/** Sign-in manager with its preferences. */
public class ZZZ5Z {
    public final SharedPreferences z2z5Z;

    public ZZZ5Z(SharedPreferences preferences) {
        this.z2z5Z = preferences;
    }
}
