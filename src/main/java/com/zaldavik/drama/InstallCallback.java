/*
 * Callback contract taking a PluginConfig and an int code, plus an overload that adds a message.
 */
package com.zaldavik.drama;

public interface InstallCallback {
    void onMessage(PluginConfig config, int code);

    void onMessage(PluginConfig config, int code, String message);

    void onRemove(PluginConfig config, int code);
}
