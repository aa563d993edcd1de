package com.zaldavik.drama;

/** A plugin whose install results an {@link InstallCallback} reports. */
public class PluginConfig {
}
