/*
 * Empty interface with no methods for implementers to provide.
 */
package com.zaldavik.drama;

public interface MarkerInterface3 {
}
