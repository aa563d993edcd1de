// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

import android.os.Bundle;

/** Gives the parameters of a native dialog. */
public interface Z22 {
    Bundle getParameters();

    Bundle z2Zz5();
}
