// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.login;

import android.os.Bundle;

/** Sign-in through the native app, which is not here. */
public class z2zZ extends zz5z2 {
    public void Z2Z5(Bundle values, Z522z request) {
        zZ5Z2().z2z5Z(new z2zz5(request, 3, null, null, "No sign-in app", null));
    }
}
