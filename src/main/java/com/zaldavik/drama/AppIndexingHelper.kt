/*
 * Reads a server reply about app indexing. When the JSON's success value is "true" it stores the
 * given token. When the reply has an is_app_indexing_enabled field, it copies that boolean into
 * AppIndexingFlag.flag. Both public methods return early when CrashReporter.disabledObjects
 * contains this instance, and they pass unexpected throwables to CrashReporter.handleThrowable.
 * scheduleIndexing wraps a PollingTask in a DispatchRunnable7 and submits it to the executor
 * returned by com.facebook.Z2Z.zZ5Z2().
 */
package com.zaldavik.drama

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.Timer
import java.util.concurrent.RejectedExecutionException
import org.json.JSONException

class AppIndexingHelper(activity: Activity) {
    companion object {
        val retryCount = 0

        fun checkDisabled() {
            val disabled = CrashReporter.disabledObjects
            val cls = AppIndexingHelper::class.java
            disabled.contains(cls)
        }
    }

    /**
     * The activity is held weakly, so this helper does not keep it alive. The init block binds
     * mainHandler to the main looper whatever thread builds the helper.
     */
    val activityRef = WeakReference(activity)
    val mainHandler : Handler
    var indexingToken : String? = null
    var timer : Timer? = null

    init { mainHandler = Handler(Looper.getMainLooper()) }

    /**
     * A null response does nothing. indexingToken changes only when success reads as "true", so a
     * missing or different value leaves the earlier token in place.
     */
    fun handleIndexingResponse(response: com.facebook.zz5z5?, token: String?) {
        val disabled = CrashReporter.disabledObjects
        if (disabled.contains(this)) return

        if (response != null) {
            try {
                val graphResponse = response.z2z5Z()

                try {
                    val json = graphResponse.zZ5Z2

                    if (json != null) {
                        val successValue = json.optString("success")
                        val trueStr = "true"
                        // optString turns a JSON boolean true into the text "true", so both a
                        // boolean and a string value pass this check.
                        if (trueStr == successValue) {
                            val settings = com.facebook.internal.Z525Z.z2Z5z
                            synchronized(com.facebook.Z2Z.z2Z5z_2) {}
                            indexingToken = token
                        }

                        val hasFlag = "is_app_indexing_enabled"
                        // getBoolean throws JSONException when the value cannot be read as a
                        // boolean. The inner catch swallows it, and by then the token may already
                        // be stored.
                        if (json.has(hasFlag)) {
                            val flag = json.getBoolean(hasFlag)
                            val flagClass = AppIndexingFlag::class.java
                            val flagCache = CrashReporter.disabledObjects
                            // The flag is written only while AppIndexingFlag's class is not in the
                            // disabled set. A failure here is reported against that class, not
                            // against this helper.
                            if (!flagCache.contains(flagClass)) {
                                try {
                                    AppIndexingFlag.flag.set(flag)
                                } catch (t: Throwable) {
                                    CrashReporter.handleThrowable(flagClass, t)
                                }
                            }
                        }
                    } else {
                        val logTag = graphResponse.z2z5Z
                        Objects.toString(logTag)
                    }
                } catch (e: JSONException) {
                }
            } catch (t: Throwable) {
                CrashReporter.handleThrowable(this, t)
            }
        }
    }

    /**
     * A RejectedExecutionException is swallowed, so the task simply does not run. Any other
     * throwable, including one from building PollingTask, goes to CrashReporter.
     */
    fun scheduleIndexing() {
        val tracker = CrashReporter.disabledObjects
        if (tracker.contains(this)) return

        try {
            val task = PollingTask(this)
            try {
                val fbExecutor = com.facebook.Z2Z.zZ5Z2()
                val exec = fbExecutor
                val runner = DispatchRunnable7(22, this, task)
                exec.execute(runner)
            } catch (e: RejectedExecutionException) {
            }
        } catch (t: Throwable) {
            CrashReporter.handleThrowable(this, t)
        }
    }
}
