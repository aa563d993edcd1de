package com.zaldavik.drama;

/** VideoPlayer's callback once a seek has completed. */
public interface SizeCallback {
    void onSeekComplete(MetricsData data);
}
