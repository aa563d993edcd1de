package com.zaldavik.drama;

import android.view.MotionEvent;

/** What a TouchListenerAdapter hands each touch to: it keeps a copy of the last one. */
public class TouchTarget {
    public MotionEvent lastEvent;

    public static void processEvent(TouchTarget target, MotionEvent event) {
        target.lastEvent = MotionEvent.obtain(event);
    }
}
