/*
 * TypedValue2 subtype that carries a single Settings5 instance.
 */
package com.zaldavik.drama;

public final class SettingsHolder2 extends TypedValue2 {
    public final Settings5 settings;

    public SettingsHolder2(Settings5 settings) {
        this.settings = settings;
    }
}
