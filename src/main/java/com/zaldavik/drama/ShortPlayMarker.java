package com.zaldavik.drama;

/**
 * Marker interface.
 */
public interface ShortPlayMarker {
}
