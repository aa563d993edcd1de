/*
 * Callback interface that receives a metrics data object together with four int values.
 */
package com.zaldavik.drama;

public interface MetricsListener {
    void fm(MetricsData data, int type, int id, int key, int code);
}
