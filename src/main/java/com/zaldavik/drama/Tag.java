/*
 * Marker interface that declares no methods.
 */
package com.zaldavik.drama;

public interface Tag {
}
