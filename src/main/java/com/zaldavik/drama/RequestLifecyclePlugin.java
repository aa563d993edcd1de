package com.zaldavik.drama;

public abstract class RequestLifecyclePlugin {

  public static final Logger3 LOGGER = Loggers.create("io.ktor.client.plugins.HttpRequestLifecycle");

  public static final HttpClientPlugin PLUGIN;

  static {
    PluginInstallers installers = new PluginInstallers(0);
    ConfigFactories configFactory = new ConfigFactories(3);
    PLUGIN = new HttpClientPlugin("RequestLifecycle", configFactory, installers);
  }
}
