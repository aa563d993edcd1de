package com.zaldavik.drama;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerAdapter implements TouchHandler {

    public final int mode;
    public final Object handler;

    public TouchListenerAdapter(Object obj, int i) {
        this.mode = i;
        this.handler = obj;
    }

    @Override
    public final boolean handleTouch(TouchListenerWrapper listener, View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                TouchTarget.processEvent((TouchTarget) this.handler, motionEvent);
                return true;
            default:
                ThreadHelper.runOffMainThread(new DeferredCall(3, this, listener, view, motionEvent));
                return false;
        }
    }
}
