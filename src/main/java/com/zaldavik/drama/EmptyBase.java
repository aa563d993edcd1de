/*
 * Abstract base with only an empty no-argument constructor and no other members.
 */
package com.zaldavik.drama;

public abstract class EmptyBase {
    public EmptyBase() {
    }
}
