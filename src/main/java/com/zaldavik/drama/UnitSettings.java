package com.zaldavik.drama;

/** An ad unit's settings as the monitor reads them: whether it is active, in debug mode, and its value. */
public final class UnitSettings {
    public boolean active;
    public boolean debugMode;
    public Object value;

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isDebugMode() {
        return this.debugMode;
    }

    public final Object getValue() {
        return this.value;
    }
}
