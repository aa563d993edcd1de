// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A class that several unrelated small classes were merged into; the app uses it as a holder
 * (fields of any type) and as the listed callbacks. Kinds are not known to the stand-in: it keeps
 * what it is given and does nothing else.
 */
public class ZZz55 implements FilenameFilter {
    public final int kind;

    public ZZz55(int kind) {
        this.kind = kind;
    }

    /** The file patterns of the kinds are not known here: no file matches. */
    @Override
    public boolean accept(File dir, String name) {
        return false;
    }
}
