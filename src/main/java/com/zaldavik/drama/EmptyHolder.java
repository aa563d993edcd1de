/*
 * A class with no members, so it carries no state or behavior.
 */
package com.zaldavik.drama;

public final class EmptyHolder {}
