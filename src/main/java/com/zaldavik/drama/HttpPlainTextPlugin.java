/*
 * Holds two static constants: a logger named for the plain-text client plugin, and the plugin
 * descriptor built from its name, a setup instance and FilterPredicate2(28).
 */
package com.zaldavik.drama;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;
import org.slf4j.Logger;

public abstract class HttpPlainTextPlugin {

    public static final Logger PLUGIN_KEY = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpPlainText");
    public static final DrawAdProvider PLUGIN = new DrawAdProvider("HttpPlainText", PlainTextSetup.INSTANCE, new FilterPredicate2(28));
}
