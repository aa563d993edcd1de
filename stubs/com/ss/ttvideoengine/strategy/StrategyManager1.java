// Stand-in for TTVideoEngine (com.ss.ttvideoengine, StrategyManager1), which no registry serves: only the
// members the app calls; the engine's internal strategies are not here, so they change nothing.
package com.ss.ttvideoengine.strategy;

import com.ss.ttvideoengine.strategy.preload.PreloadTaskFactory;
import com.ss.ttvideoengine.strategy.preload.StrategyPreloadConfig;

public class StrategyManager1 {
    public static void Z2Z5(StrategyManager1 m, boolean enable) {
    }

    public static void Z55Z5(StrategyManager1 m, boolean enable) {
    }

    public static void ZZZ2Z(StrategyManager1 m, boolean enable) {
    }

    public static void Z2Z2(StrategyManager1 m, boolean enable) {
    }

    public static void z2zz(StrategyManager1 m, int code, String info) {
    }

    public static void z2Zz2(StrategyManager1 m, int event) {
    }

    public static void zZ22Z(StrategyManager1 m, int vid, int dramaNum) {
    }

    public static void zZ5Z2(StrategyManager1 m, PreloadTaskFactory factory) {
    }

    public static void Z25(StrategyManager1 m, StrategyPreloadConfig config) {
    }
}
