/*
 * Receives a MetricsData result together with an int value.
 */
package com.zaldavik.drama;

public interface OnResultCallback {
    void onResult(MetricsData dataBody, int i);
}
