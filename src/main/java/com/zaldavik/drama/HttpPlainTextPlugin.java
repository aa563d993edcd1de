package com.zaldavik.drama;

public abstract class HttpPlainTextPlugin {

    public static final Logger3 PLUGIN_KEY = Logger3Factory.create("io.ktor.client.plugins.HttpPlainText");
    public static final DrawAdProvider PLUGIN = new DrawAdProvider("HttpPlainText", PlainTextSetup.INSTANCE, new FilterPredicate2(28));
}
