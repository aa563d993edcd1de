package com.zaldavik.drama;

import android.util.Log;

/**
 * Stand-in for the crash monitor SDK's collector, which no registry serves: an exception that
 * {@link ExceptionMonitor#reportException} hands on (through PermissionRequestTask's report kind) goes to the
 * device log under its owner's tag, as there is no monitor server to upload it to.
 */
public final class UncaughtExcetionCollector {
    private UncaughtExcetionCollector() {
    }

    public static void report(ExceptionMonitor monitor, Throwable throwable, String source, String sourceId, String owner) {
        Log.w(owner, source + ' ' + sourceId, throwable);
    }
}
