// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

/**
 * A class that several unrelated small classes were merged into; the app uses it as a holder
 * (fields of any type) and as the listed callbacks. Kinds are not known to the stand-in: it keeps
 * what it is given and does nothing else.
 */
public class Z2z {
    public final int kind;
    public Object z2z5Z;
    public Object zZ5Z2;
    public Object zZ5Z5;
    public boolean z2Z5z;

    public Z2z(int kind) {
        this.kind = kind;
    }

    public Z2z(Object value) {
        this.kind = 0;
        this.z2z5Z = value;
    }
}
