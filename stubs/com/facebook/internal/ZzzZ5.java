// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

/** Callback of a Graph request. */
public interface ZzzZ5 {
    void z2zz(com.facebook.Z2z response);
}
