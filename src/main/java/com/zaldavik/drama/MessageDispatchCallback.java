/*
 * Routes handler messages for a GIF frame factory: what 1 hands a ready frame to the factory and
 * reports it handled. What 2 clears the frame's target from the request manager and reports
 * unhandled; other codes are ignored.
 */
package com.zaldavik.drama;

import android.os.Handler;
import android.os.Message;

public final class MessageDispatchCallback implements Handler.Callback {
    public final GifDrawableFactory target;

    public MessageDispatchCallback(GifDrawableFactory gifDrawableFactory) {
        this.target = gifDrawableFactory;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = message.what;
        GifDrawableFactory gifDrawableFactory = this.target;
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            FrameTarget obj = (FrameTarget) message.obj;
            gifDrawableFactory.requestManager.clear(obj);
            return false;
        }
        gifDrawableFactory.onFrameReady((FrameTarget) message.obj);
        return true;
    }
}
