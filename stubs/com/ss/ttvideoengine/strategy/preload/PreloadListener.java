// Stand-in for TTVideoEngine (com.ss.ttvideoengine, PreloadListener), which no registry serves: only the
// members the app calls; the engine's internal strategies are not here, so they change nothing.
package com.ss.ttvideoengine.strategy.preload;

public interface PreloadListener {
    /** A preload task's answer: its code and message. */
    void onResult(int code, String message);
}
