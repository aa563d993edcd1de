package com.zaldavik.drama;

/** A step of the ad-quality monitor that AdQualityTask kind 8 posts to the background thread. */
public abstract class ScheduledAction extends SafeRunnable {
}
