/*
 * On each device id update from the video engine, calls EngineDeviceIds.refresh and ignores the
 * passed id.
 */
package com.zaldavik.drama;

import com.ss.ttvideoengine.EngineAdapter;

public final class DeviceIdCallback implements EngineAdapter.DeviceIdListener {
    @Override
    public void onDeviceIdUpdate(String deviceId) {
        EngineDeviceIds.refresh();
    }
}
