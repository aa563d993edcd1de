// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

/**
 * A class that several unrelated small classes were merged into; the app uses it as a holder
 * (fields of any type) and as the listed callbacks. Kinds are not known to the stand-in: it keeps
 * what it is given and does nothing else.
 */
public class z2Zz5 implements Runnable {
    public final Object[] values;
    public final int kind;

    public z2Zz5(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int kind) {
        this.values = new Object[] {a, b, c, d, e, f, g};
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
