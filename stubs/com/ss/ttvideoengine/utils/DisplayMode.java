// Stand-in for TTVideoEngine (com.ss.ttvideoengine, DisplayMode), which no registry serves: only the
// members the app calls; the engine's internal strategies are not here, so they change nothing.
package com.ss.ttvideoengine.utils;

public class DisplayMode {
    public static void z2zz(DisplayMode d) {
    }
}
