// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

import java.util.Date;

/** Access token. */
public class z2Z5z {
    public static final Date ZZz2z = new Date(Long.MAX_VALUE);
}
