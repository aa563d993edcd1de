/*
 * Holds process-wide static session state: the application and context captured once by
 * initialize, the start time, a random hex session id, and lazily created shared objects. The key
 * builders combine these into strings that each end in a fresh random hex value and the letter G,
 * so repeated calls give distinct keys. initialize should run first, because buildReportKey embeds
 * startTime, which stays 0 until then, and getAppLinkData reads appContext on its first call.
 */
package com.zaldavik.drama;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Random;

public abstract class AppSession {
    public static final boolean ignoreErrors;
    public static final boolean crashReportEnabled;
    public static final boolean metricsEnabled;
    public static final boolean traceEnabled;
    public static final boolean logEnabled;
    public static final PluginSettings emptyConfig;
    /**
     * Guards the lazy creation of sessionId in getSessionId.
     */
    public static final Object lock;
    public static final NativeCrashReporter cacheHolder;
    public static PhaseName sessionHolder;
    /**
     * volatile so the unlocked first read in getSessionId sees a fully published string.
     */
    public static volatile String sessionId;
    public static Context appContext;
    public static long startTime;
    public static Application application;
    public static com.facebook.applinks.z2z5Z appLinkData;

    /**
     * Produces timestamp_tag_session_(oom_|normal_)startTime_(ignore_|normal_)hexG. For example,
     * oom false and retry true give 100_t_<session>_normal_<startTime>_ignore_<hex>G. The flag
     * strings carry their own trailing underscore, so no separator is added after them.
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

    public static String getSessionId() {
        // Double-checked locking: the outer check skips the lock once the id is set, and the inner
        // check stops two threads that both saw null from each creating a different id.
        if (sessionId == null) {
            synchronized (lock) {
                if (sessionId == null) {
                    // A lazily created id ends in U, while one set by initialize ends in G, so the
                    // suffix shows which path produced it.
                    sessionId = Long.toHexString(new Random().nextLong()) + "U";
                }
            }
        }
        return sessionId;
    }

    public static void initialize(Application app, Context context) {
        // Only the first call takes effect. It also replaces any U id that getSessionId created
        // earlier, so keys built before and after initialize carry different session ids.
        if (application == null) {
            startTime = System.currentTimeMillis();
            appContext = context;
            application = app;
            sessionId = Long.toHexString(new Random().nextLong()) + "G";
        }
    }

    public static com.facebook.applinks.z2z5Z getAppLinkData() {
        // Built on first call and cached; if appContext is still null at that moment, the cached
        // object keeps a null context.
        if (appLinkData == null) {
            Context context = appContext;
            AppScope adTracker = new AppScope();
            com.facebook.applinks.z2z5Z z2z5z = new com.facebook.applinks.z2z5Z();
            z2z5z.zz5z2 = context;
            z2z5z.Z2Z_2 = adTracker;
            z2z5z.ZZz55 = null;
            appLinkData = z2z5z;
        }
        return appLinkData;
    }

    public static PhaseName getSessionHolder() {
        if (sessionHolder == null) {
            synchronized (AppSession.class) {
                PhaseName holder = new PhaseName();
                holder.name = null;
                sessionHolder = holder;
            }
        }
        return sessionHolder;
    }

    /**
     * Session id, an underscore, a new random hex long, then G, so each call gives a different key
     * within the same session.
     */
    public static String buildSessionKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(getSessionId());
        sb.append("_");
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
        lock = new Object();
        logEnabled = true;
        crashReportEnabled = true;
        metricsEnabled = true;
        ignoreErrors = true;
        traceEnabled = true;
    }

    /** Whether the native dump also collects maps, fds, meminfo and threads files. */
    public static boolean collectExtraFiles;

    private static final CrashParams params = new CrashParams();

    public static CrashParams getParams() {
        return params;
    }

    /** The name of this process's dump directory (CrashPaths.currentDumpDir). */
    public static String currentDumpName() {
        return String.valueOf(android.os.Process.myPid());
    }
}
