package com.zaldavik.drama;

/**
 * Callback that receives a MetricsData result through onResult.
 */
public interface ResultCallback3 {
    void onResult(MetricsData data);
}
