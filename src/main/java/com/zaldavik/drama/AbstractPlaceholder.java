/*
 * Empty abstract class with no members or behavior of its own.
 */
package com.zaldavik.drama;

public abstract class AbstractPlaceholder {
}
