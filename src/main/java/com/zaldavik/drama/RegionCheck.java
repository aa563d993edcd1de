/*
 * Single-method predicate deciding whether a MetricsData value, together with two ints, is
 * accepted.
 */
package com.zaldavik.drama;

public interface RegionCheck {
    boolean accepts(MetricsData metricsData, int i, int i2);
}
