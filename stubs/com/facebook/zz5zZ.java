// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

/** FacebookException. */
public class zz5zZ extends RuntimeException {
    public zz5zZ() {
    }

    public zz5zZ(String message) {
        super(message);
    }

    public zz5zZ(Throwable cause) {
        super(cause);
    }
}
