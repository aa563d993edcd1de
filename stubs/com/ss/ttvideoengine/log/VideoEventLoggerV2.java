// Stand-in for TTVideoEngine (com.ss.ttvideoengine, VideoEventLoggerV2), which no registry serves: only the
// members the app calls; the engine's internal strategies are not here, so they change nothing.
package com.ss.ttvideoengine.log;

public class VideoEventLoggerV2 {
    public static void z2zz(VideoEventLoggerV2 l) {
    }
}
