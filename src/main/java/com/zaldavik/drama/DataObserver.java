package com.zaldavik.drama;

/** Hands out a value when it is asked for (EventDispatcher2's provide: the image loader's lifecycle tracker). */
public interface DataObserver {
    Object provide();
}
