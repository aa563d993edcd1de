/*
 * Timer task that passes its stored callback id to VolcBaseLogBridge.callback when the timer
 * fires.
 */
package com.zaldavik.drama;

import com.bytertc.volcbaselog.VolcBaseLogBridge;

import java.util.TimerTask;

public final class LogCallbackTask extends TimerTask {
    public final int mode;
    public final int callbackId;

    public LogCallbackTask(int callbackId, int mode) {
        this.mode = mode;
        this.callbackId = callbackId;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so the mode value doesn't change what runs.
        switch (mode) {
            case 0:
                VolcBaseLogBridge.callback(callbackId);
                break;
            default:
                VolcBaseLogBridge.callback(callbackId);
                break;
        }
    }
}
