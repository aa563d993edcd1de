/*
 * A TypedValue2 variant that carries a single ConfigData value.
 */
package com.zaldavik.drama;

public final class ConfigHolder4 extends TypedValue2 {
    public final ConfigData config;

    public ConfigHolder4(ConfigData config) {

        this.config = config;
    }
}
