// Stand-in for TTVideoEngine (com.ss.ttvideoengine), which no registry serves.
package com.ss.ttvideoengine;

public class EngineAdapter {
    public interface DeviceIdListener {
        void onDeviceIdUpdate(String deviceId);
    }
}
