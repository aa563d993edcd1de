package com.zaldavik.drama;

/** A plugin whose install results an {@link InstallCallback} reports. */
public class PluginConfig {
    /** The kind of plugin configured (Default.configure makes kind 8: the HttpSend plugin's); 0 when not told. */
    public int kind;

    public PluginConfig() {
    }

    public PluginConfig(int kind) {
        this.kind = kind;
    }
}
