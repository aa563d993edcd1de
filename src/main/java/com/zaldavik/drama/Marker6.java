package com.zaldavik.drama;

/**
 * Marker interface that declares no methods.
 */
public interface Marker6 {
}
