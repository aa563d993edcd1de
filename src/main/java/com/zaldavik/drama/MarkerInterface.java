/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package com.zaldavik.drama;

public interface MarkerInterface {}
