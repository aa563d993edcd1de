// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

/**
 * A class that several unrelated small classes were merged into; the app uses it as a holder
 * (fields of any type) and as the listed callbacks. Kinds are not known to the stand-in: it keeps
 * what it is given and does nothing else.
 */
public class Z {
    public final int kind;
    public final Object first;
    public final Object second;

    public Z(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
