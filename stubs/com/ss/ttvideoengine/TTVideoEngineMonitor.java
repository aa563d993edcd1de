// Stand-in for TTVideoEngine (com.ss.ttvideoengine, TTVideoEngineMonitor), which no registry serves: only the
// members the app calls; the engine's internal strategies are not here, so they change nothing.
package com.ss.ttvideoengine;

public class TTVideoEngineMonitor {
    public static void z2zz(TTVideoEngineMonitor m) {
    }
}
