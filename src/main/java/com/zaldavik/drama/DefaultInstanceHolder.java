/*
 * Holds a single shared InstanceBase instance that adds no state or behavior.
 */
package com.zaldavik.drama;

public final class DefaultInstanceHolder extends InstanceBase {

    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
