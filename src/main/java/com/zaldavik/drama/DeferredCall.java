package com.zaldavik.drama;

import android.view.MotionEvent;

/** A touch handed on off the main thread (kind 3: TouchListenerAdapter's, to its TouchTarget). */
public final class DeferredCall implements Runnable {
    public final int kind;
    public final TouchListenerAdapter adapter;
    public final TouchListenerWrapper listener;
    public final Object view;
    public final MotionEvent event;

    public DeferredCall(int kind, TouchListenerAdapter adapter, TouchListenerWrapper listener, Object view, MotionEvent event) {
        this.kind = kind;
        this.adapter = adapter;
        this.listener = listener;
        this.view = view;
        this.event = event;
    }

    @Override
    public void run() {
        TouchTarget.processEvent((TouchTarget) adapter.handler, event);
    }
}
