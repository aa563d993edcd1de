// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.applinks;

/**
 * A class that several unrelated small classes were merged into; the app uses it as a holder
 * (fields of any type) and as the listed callbacks. Kinds are not known to the stand-in: it keeps
 * what it is given and does nothing else.
 */
public class z2zz implements Runnable {
    public final int kind;
    public Object z2z2z;
    public Object Z2Z;
    public Object ZZz55;

    public z2zz(int kind) {
        this.kind = kind;
    }

    public z2zz(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.z2z2z = first;
        this.Z2Z = second;
        this.ZZz55 = third;
    }

    @Override
    public void run() {
    }
}
