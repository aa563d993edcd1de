// Stand-in for TTVideoEngine (com.ss.ttvideoengine, TimerDefault), which no registry serves: only the
// members the app calls; the engine's internal strategies are not here, so they change nothing.
package com.ss.ttvideoengine.preRender;

public class TimerDefault {
    public static void z2zz(TimerDefault t) {
    }
}
