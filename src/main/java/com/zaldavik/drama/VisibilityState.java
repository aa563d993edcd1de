/*
 * Flags whose isReady is true only when attached and either enabled or visible.
 */
package com.zaldavik.drama;

public final class VisibilityState {
    public boolean attached;
    public boolean visible;
    public boolean enabled;

    public final boolean isReady() {
        return (enabled || visible) && attached;
    }
}
