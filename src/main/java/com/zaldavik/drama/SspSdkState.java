/*
 * Process-wide static SDK state: settings, URLs, agent and extra strings, init flag, retry count.
 */
package com.zaldavik.drama;

public abstract class SspSdkState {
    public static SspSdkConfig settings;
    public static String baseUrl;
    public static String fallbackUrl;
    public static String userAgent = "";
    public static String extraInfo = "";
    /**
     * volatile makes a write from one thread visible to reads on other threads.
     */
    public static volatile boolean sdkInit;
    public static int retryCount;
}
