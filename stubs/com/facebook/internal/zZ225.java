// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

/** Answer whether a feature is enabled. */
public interface zZ225 {
    void z2zz(boolean enabled);
}
