// Stand-in for TTVideoEngine (com.ss.ttvideoengine.configcenter.IEngineConfig), which no registry serves.
package com.ss.ttvideoengine.configcenter;

public interface IEngineConfig {
    int getIntOption(int key);
}
