package com.zaldavik.drama;

import android.os.Handler;

import java.util.ArrayList;

/** Hands the ad-quality monitor's messages on the main thread; keeps the messages it was given. */
public final class MessageDispatcher {
    public final ArrayList messages = new ArrayList();

    public static Handler getMainHandler() {
        return ThreadHelper.mainHandler;
    }

    public final void dispatch(String message) {
        synchronized (this) {
            this.messages.add(message);
        }
    }
}
