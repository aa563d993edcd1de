/*
 * Six states for the current JSON nesting scope, separating empty from non-empty arrays and
 * objects.
 */
package com.zaldavik.drama;

public enum JsonScopeState {
    EMPTY_ARRAY,
    NONEMPTY_ARRAY,
    EMPTY_OBJECT,
    DANGLING_KEY,
    NONEMPTY_OBJECT,
    NULL
}
