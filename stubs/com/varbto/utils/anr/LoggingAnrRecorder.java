// Stand-in for varbto APM utilities (not served): declares just the members the app calls, under the names it calls them.
// Nothing is reported by it.
package com.varbto.utils.anr;

public class LoggingAnrRecorder {
    public static java.lang.Object b(java.lang.Object a0, java.lang.Object a1) { return null; }
    public static java.lang.Object a(java.lang.Object a0, java.lang.Object a1) { return null; }
    /** Orders two record files; the stand-in keeps them as they are (0). */
    public static int b(java.io.File a0, java.io.File a1) { return 0; }
    public static int a(java.io.File a0, java.io.File a1) { return 0; }
}
