// Stand-in for TTVideoEngine (com.ss.ttvideoengine, PreloadSync), which no registry serves: only the
// members the app calls; the engine's internal strategies are not here, so they change nothing.
package com.ss.ttvideoengine.strategy.preload;

public class PreloadSync {
    public static void z2zz(PreloadSync p, int code, String info) {
    }
}
