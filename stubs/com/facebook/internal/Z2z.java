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

    /** The file it holds (zZ5Z2), as a disk cache editor's file to write. */
    public java.io.File z2Zz5() {
        return zZ5Z2 instanceof java.io.File ? (java.io.File) zZ5Z2 : null;
    }

    /** Ends it unwritten; the stand-in keeps nothing more to drop. */
    public void z2zz() throws java.io.IOException {
    }

    /** Completes it (a disk cache editor's commit); the stand-in keeps nothing more. */
    public void z2z5Z(boolean success) {
    }
}
