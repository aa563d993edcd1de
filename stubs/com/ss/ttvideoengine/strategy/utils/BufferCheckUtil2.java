// Stand-in for TTVideoEngine (com.ss.ttvideoengine, BufferCheckUtil2), which no registry serves: only the
// members the app calls; the engine's internal strategies are not here, so they change nothing.
package com.ss.ttvideoengine.strategy.utils;

public class BufferCheckUtil2 {
    public static void z2zz(BufferCheckUtil2 u, int event) {
    }
}
