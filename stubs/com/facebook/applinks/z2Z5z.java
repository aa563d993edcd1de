// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.applinks;

/** Callback with an int result. */
public interface z2Z5z {
    void z2Z5z(int value);
}
