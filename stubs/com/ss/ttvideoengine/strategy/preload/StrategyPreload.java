// Stand-in for TTVideoEngine (com.ss.ttvideoengine, StrategyPreload), which no registry serves: only the
// members the app calls; the engine's internal strategies are not here, so they change nothing.
package com.ss.ttvideoengine.strategy.preload;

public class StrategyPreload {
    public static void z2zz(StrategyPreload p, int code, String info) {
    }
}
