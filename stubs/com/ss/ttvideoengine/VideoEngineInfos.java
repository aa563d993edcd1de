// Stand-in for TTVideoEngine (com.ss.ttvideoengine), which no registry serves: an info report
// of the engine (key, data-loader task key, bytes served from cache).
package com.ss.ttvideoengine;

public class VideoEngineInfos {
    private final String key;
    private final String usingMDLPlayTaskKey;
    private final long usingMDLHitCacheSize;

    public VideoEngineInfos(String key, String usingMDLPlayTaskKey, long usingMDLHitCacheSize) {
        this.key = key;
        this.usingMDLPlayTaskKey = usingMDLPlayTaskKey;
        this.usingMDLHitCacheSize = usingMDLHitCacheSize;
    }

    public String getKey() { return key; }
    public String getUsingMDLPlayTaskKey() { return usingMDLPlayTaskKey; }
    public long getUsingMDLHitCacheSize() { return usingMDLHitCacheSize; }
}
