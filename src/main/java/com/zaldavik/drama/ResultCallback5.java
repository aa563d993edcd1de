/*
 * Declares a callback that receives one MetricsData value through fm.
 */
package com.zaldavik.drama;

public interface ResultCallback5 {
    void fm(MetricsData data);
}
