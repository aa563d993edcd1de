// Stand-in for varbto APM utilities (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it; loads report no fill.
package com.varbto.utils.performance;

public class DevicePerformanceGrader {
    public static boolean a(java.io.File a0) { return false; }
}
