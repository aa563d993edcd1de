/*
 * Runs the subclass's runTask and never lets a Throwable escape run(). A failure goes to
 * reportError, which logs the class name and the error. A failure inside the reporting is
 * swallowed too.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;

public abstract class SafeRunnable implements Runnable {
    public static final String TAG = StringFog.decrypt("", "");

    @Override // java.lang.Runnable
    public final void run() {
        try {
            runTask();
        } catch (Throwable e) {
            try {
                // Errors thrown by reportError are also ignored, so run() always returns normally.
                reportError(e);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Subclasses may override this. A failure of logInternal is swallowed so that the Logger4
     * calls after it still run.
     */
    public void reportError(Throwable e) {
        String tag = TAG;
        String message = StringFog.decrypt("", "") + getClass().getName();
        String details = BuilderFinisher.appendTwoAndBuild("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(getClass().getName()));
        try {
            AppsFlyerTracker.logInternal(tag, message, details, e, null, null, false, false, false);
        } catch (Throwable th) {
        }
        StringFog.decrypt("", "");
        Logger4.mark(tag);
        StringFog.decrypt("", "");
        Logger4.log(tag, tag, null, false);
    }

    /**
     * A JSONException is declared, but run() catches any Throwable thrown here.
     */
    public abstract void runTask() throws JSONException;
}
