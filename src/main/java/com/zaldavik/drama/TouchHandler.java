package com.zaldavik.drama;

import android.view.MotionEvent;
import android.view.View;

/** What a wrapped touch listener (TouchListenerWrapper) runs on each touch before its delegate. */
public interface TouchHandler {
    boolean handleTouch(TouchListenerWrapper listener, View view, MotionEvent event);
}
