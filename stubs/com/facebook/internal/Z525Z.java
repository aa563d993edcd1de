// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

/** The SDK's logger (logs nothing here). */
public final class Z525Z {
    public static final Object z2Z5z = new Object();

    private Z525Z() {
    }
}
