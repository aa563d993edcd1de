// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.login.widget;

/** Tool-tip task of the sign-in button. */
public class z2Z5z {
    public void z2zz() {
    }
}
