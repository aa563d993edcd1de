package com.zaldavik.drama;

/** A listener of the tracking events that LifecycleDispatcher2 hands to each of its listeners. */
public interface EventListener2 {
    void onEvent(TrackingEvent event);
}
