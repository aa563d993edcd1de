// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A class that several unrelated small classes were merged into; the app uses it as a holder
 * (fields of any type) and as the listed callbacks. Kinds are not known to the stand-in: it keeps
 * what it is given and does nothing else.
 */
public class Z2Z5 extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public Z2Z5(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
