// Stand-in for TTVideoEngine (com.ss.ttvideoengine.log.IVideoEventLogger), which no registry serves.
package com.ss.ttvideoengine.log;

public interface IVideoEventLogger {
    void addFeature(String key, Object value);
}
