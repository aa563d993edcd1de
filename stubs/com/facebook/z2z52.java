// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

/** Callback of a Graph request. */
public interface z2z52 {
    void z2zz(Z2z response);
}
