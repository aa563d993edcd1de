/*
 * Starts ANR monitoring through VerbAnrHandler from a config object. The config supplies a
 * Context, an optional directory path and a stack-collection flag. initialize first settles the
 * dump directory, then starts a one-time background thread that collects system info, then calls
 * the handler's native-side initDumpStack and initVerb in that order. Each of those two returns 0
 * on success; any other code is logged and thrown as IllegalStateException. The system-info thread
 * is not awaited, so it can still be running after initialize returns.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.text.TextUtils;

import com.aegis.verbanr.VerbAnrHandler;

import java.io.File;
import java.io.IOException;

public final class VerbAnrInitializer {
    public static volatile VerbAnrInitializer instance;
    public static final Object lock = new Object();
    public VerbAnrHandler handler;
    public volatile boolean initialized;
    public volatile boolean started;

    public static void initialize(VerbAnrInitializer initializer, com.facebook.internal.Z2z config) throws IOException {
        // The handler is created once and reused on later calls; it is also published to
        // VerbAnrHandler's static field.
        if (initializer.handler == null) {
            VerbAnrHandler.z2z5Z = initializer.handler = new VerbAnrHandler();
        }
        VerbAnrHandler handler = initializer.handler;
        handler.z2zz = config;
        Context context = (Context) config.z2z5Z;
        String str = (String) config.zZ5Z2;
        File file = null;
        // A non-empty path wins over the cache directory, but it must not name an existing regular
        // file.
        File file2 = !TextUtils.isEmpty(str) ? new File(str) : null;
        if (file2 != null && file2.isFile()) {
            throw new IllegalArgumentException(file2.getCanonicalPath() + " is a file, need a dir.");
        }
        if (file2 != null) {
            file = file2;
        } else if (context != null) {
            // When the config gives no path, the dump directory falls back to the tktp_anr
            // subfolder of the context's cache directory. If the config has neither a path nor a
            // context, file stays null and the exists() check below throws NullPointerException.
            file = new File(context.getCacheDir(), "tktp_anr");
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        // initDumpStack below reads this directory from the handler, so it must be set first.
        handler.z2Z5z = file;
        // Collect the static system info header once, on a background thread
        Context appContext = null;
        // Only the first call that flips initStarted from false to true starts the thread, even
        // across several initializer objects.
        if (StaticHeader.initStarted.compareAndSet(false, true)) {
            if (context != null) {
                try {
                    appContext = context.getApplicationContext();
                } catch (Throwable e) {
                    // fall back to the given context
                }
            }
            // Prefers the application context for the long-lived thread and falls back to the
            // given one.
            Context infoContext = appContext != null ? appContext : context;
            Thread thread = new Thread(new SysInfoTask(infoContext), "VerbAnr-SysInfo");
            try {
                thread.setDaemon(true);
                // Daemon status and priority 1, the minimum thread priority, keep this collection
                // from holding up app exit or competing with other threads.
                thread.setPriority(1);
                thread.start();
            } catch (Throwable e) {
                try {
                    ActivityEvent2.logError("initStaticHeader() >>> start thread failed");
                } catch (Throwable e1) {
                    // logging must not fail the init
                }
                // If the thread cannot start, the header is set to the empty string, and logging
                // failures are swallowed so that init continues.
                StaticHeader.header = "";
            }
        }
        // The canonical path of the dump directory is handed to the native setup; a non-zero code
        // ends init before monitoring starts.
        int initDumpStack = VerbAnrHandler.initDumpStack(handler.z2Z5z.getCanonicalPath(), "");
        if (initDumpStack != 0) {
            ActivityEvent2.logError("init() >>> Init dump stack fail: %d", initDumpStack);
            throw new IllegalStateException(Utils2.concatIntAndString(initDumpStack, "Init dump stack fail: "));
        } else {
            ActivityEvent2.logDebug("init() >>> start verb anr...");
            // Runs only after the dump stack setup has succeeded.
            int initVerb = VerbAnrHandler.initVerb();
            if (initVerb != 0) {
                ActivityEvent2.logError("init() >>> verb anr fail: %s", initVerb);
                throw new IllegalStateException(Utils2.concatIntAndString(initVerb, "Init verb fail: "));
            }
            ActivityEvent2.logInfo("init() >>> verb anr monitoring started. stackCollection=%s", config.z2Z5z ? "ON" : "OFF");
        }
    }
}
