// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

/** HTTP method of a Graph request. */
public enum z2Z {
    GET,
    POST
}
