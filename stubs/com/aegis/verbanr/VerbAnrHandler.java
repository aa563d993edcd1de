// Stand-in for the aegis VerbAnr APM library (com.aegis.verbanr): its native ANR dumper is absent, so both inits report failure.
package com.aegis.verbanr;

import java.io.File;

public class VerbAnrHandler {
    public static VerbAnrHandler z2z5Z;
    public Object z2zz;
    public File z2Z5z;

    /** Non-zero: the native stack dumper is not available. */
    public static int initDumpStack(String dumpDir, String extra) {
        return -1;
    }

    /** Non-zero: the native ANR monitor is not available. */
    public static int initVerb() {
        return -1;
    }
}
