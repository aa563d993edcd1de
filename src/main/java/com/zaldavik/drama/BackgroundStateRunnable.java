package com.zaldavik.drama;

import androidx.media3.common.util.BackgroundThreadStateHandler;

public final class BackgroundStateRunnable implements Runnable {
    public final int kind;
    public final BackgroundThreadStateHandler handler;
    public final Object value;

    public BackgroundStateRunnable(BackgroundThreadStateHandler backgroundThreadStateHandler, Object obj, int i) {
        this.kind = i;
        this.handler = backgroundThreadStateHandler;
        this.value = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BackgroundThreadStateHandler backgroundThreadStateHandler = this.handler;
                if (backgroundThreadStateHandler.z2Zz5 == 0) {
                    backgroundThreadStateHandler.z2Z5z(this.value);
                    return;
                }
                return;
            default:
                BackgroundThreadStateHandler backgroundThreadStateHandler2 = this.handler;
                backgroundThreadStateHandler2.z2Zz5--;
                if (backgroundThreadStateHandler2.z2Zz5 == 0) {
                    backgroundThreadStateHandler2.z2Z5z(this.value);
                    return;
                }
                return;
        }
    }
}
