// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

/** The operation was cancelled by the user. */
public class z25 extends zz5zZ {
    public z25(String message) {
        super(message);
    }
}
