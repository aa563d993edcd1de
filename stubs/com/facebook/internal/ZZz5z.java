// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * A class that several unrelated small classes were merged into; the app uses it as a holder
 * (fields of any type) and as the listed callbacks. Kinds are not known to the stand-in: it keeps
 * what it is given and does nothing else.
 */
public class ZZz5z extends Handler {
    public final Object owner;

    public ZZz5z(Object owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }
}
