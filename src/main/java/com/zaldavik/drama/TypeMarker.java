/*
 * A marker interface with no members; implementing it only tags a type.
 */
package com.zaldavik.drama;

public interface TypeMarker {}
