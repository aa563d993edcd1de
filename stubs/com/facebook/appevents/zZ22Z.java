// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.appevents;

/** App-events logger bound to an activity. */
public class zZ22Z {
    public final Object activity;

    public zZ22Z(Object activity) {
        this.activity = activity;
    }
}
