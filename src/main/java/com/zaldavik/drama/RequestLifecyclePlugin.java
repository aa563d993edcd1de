package com.zaldavik.drama;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;
import org.slf4j.Logger;

/**
 * Holds a Ktor simple logger and the client plugin named RequestLifecycle, which the static
 * initializer builds once from ConfigFactories(3) and PluginInstallers(0).
 */
public abstract class RequestLifecyclePlugin {

  public static final Logger LOGGER = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpRequestLifecycle");

  public static final DrawAdProvider PLUGIN;

  static {
    PluginInstallers installers = new PluginInstallers(0);
    ConfigFactories configFactory = new ConfigFactories(3);
    PLUGIN = new DrawAdProvider("RequestLifecycle", configFactory, installers);
  }
}
