package com.zaldavik.drama

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Guard of the code that must not take the app down: an object (or class) whose guarded call threw
 * is recorded here, and the guarded code skips it from then on.
 */
object CrashReporter {
    private const val TAG = "CrashReporter"

    /** The objects and classes whose guarded calls threw. */
    @JvmField
    val crashingObjects: MutableSet<Any?> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Any?, Boolean>()))

    // The guarded code reads the same set under these names.
    @JvmField
    val crashingClasses = crashingObjects

    @JvmField
    val disabledObjects = crashingObjects

    @JvmField
    val disabledClasses = crashingObjects

    @JvmField
    val disabled = crashingObjects

    @JvmField
    val blocked = crashingObjects

    @JvmField
    val blockedTasks = crashingObjects

    @JvmField
    val reported = crashingObjects

    @JvmField
    val skipped = crashingObjects

    @JvmField
    val failedCalls = crashingObjects

    /** Records [owner] as crashing and logs [error]. */
    @JvmStatic
    fun handleThrowable(owner: Any?, error: Throwable?) {
        crashingObjects.add(owner)
        Log.w(TAG, "guarded call of $owner failed", error)
    }

    @JvmStatic
    fun report(owner: Any?, error: Throwable?) = handleThrowable(owner, error)

    @JvmStatic
    fun reportError(owner: Any?, error: Throwable?) = handleThrowable(owner, error)

    @JvmStatic
    fun logError(owner: Any?, error: Throwable?) = handleThrowable(owner, error)

    @JvmStatic
    fun onError(owner: Any?, error: Throwable?) = handleThrowable(owner, error)

    @JvmStatic
    fun recordFailure(owner: Any?, error: Throwable?) = handleThrowable(owner, error)
}
