// Stand-in for TTVideoEngine (com.ss.ttvideoengine, StrategyManager2), which no registry serves: only the
// members the app calls; the engine's internal strategies are not here, so they change nothing.
package com.ss.ttvideoengine.strategy;

import com.ss.ttvideoengine.strategy.preload.PreloadTaskFactory;
import com.ss.ttvideoengine.strategy.preload.StrategyPreloadConfig;

public class StrategyManager2 {
    public static void ZZZ55(StrategyManager2 m, int event) {
    }

    public static void z2Zz2(StrategyManager2 m, int vid, int dramaNum) {
    }

    public static void Z2Z5(StrategyManager2 m, EngineStrategyListener listener) {
    }

    public static void Z2Z2(StrategyManager2 m, StrategyPreloadConfig config) {
    }

    public static void z2zZ(StrategyManager2 m, PreloadTaskFactory factory) {
    }
}
