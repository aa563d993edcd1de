package com.zaldavik.drama;

/** A step the ad-quality monitor keeps until its fragment can run it. */
public abstract class PendingTask {
    public abstract void execute();
}
