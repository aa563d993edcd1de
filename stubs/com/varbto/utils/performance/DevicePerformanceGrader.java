// Stand-in for varbto APM utilities (not served): declares just the members the app calls, under the names it calls them.
// Nothing is reported by it.
package com.varbto.utils.performance;

public class DevicePerformanceGrader {
    public static boolean a(java.io.File a0) { return false; }
}
