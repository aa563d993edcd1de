package com.zaldavik.drama;

import java.util.HashMap;
import java.util.Random;

/*
 * The parts of AppSession that nothing in the app uses, moved here unchanged out of the build: a crash
 * reporter's internals (its plugin settings, PluginSettings, its native-crash report holder,
 * NativeCrashReporter, and the report file key of a CrashType), which no file declares. AppSession keeps
 * the session id, start time, context and holders the app reads.
 */
abstract class AppSessionInternals {
    public static final PluginSettings emptyConfig;
    public static final NativeCrashReporter cacheHolder;

    /**
     * Layout: time_tag_session_(oom_|normal_)start_(ignore_|normal_)hexG. Example: 1000, tag "a",
     * session "fU", start 900, no oom, retry → "1000_a_fU_normal_900_ignore_<hex>G".
     */
    public static String buildReportKey(long timestamp, CrashType type, boolean oom, boolean retry) {
        StringBuilder sb = new StringBuilder();
        sb.append(timestamp);
        sb.append("_");
        sb.append(type.tag);
        sb.append('_');
        sb.append(getSessionId());
        sb.append('_');
        sb.append(oom ? "oom_" : "normal_");
        sb.append(startTime);
        sb.append('_');
        sb.append(retry ? "ignore_" : "normal_");
        sb.append(Long.toHexString(new Random().nextLong()));
        sb.append("G");
        return sb.toString();
    }

    static {
        PluginSettings settings = new PluginSettings();
        settings.appId = "";
        settings.appKey = "";
        settings.channel = "";
        settings.region = "";
        settings.token = "";
        emptyConfig = settings;
        NativeCrashReporter holder = new NativeCrashReporter(9);
        holder.primary = new HashMap();
        holder.secondary = new HashMap();
        holder.tertiary = new HashMap();
        cacheHolder = holder;
    }
}
