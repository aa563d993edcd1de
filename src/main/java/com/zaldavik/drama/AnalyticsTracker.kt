/*
 * Holds process-wide tracker state and turns deep-link intents into stored key/value records.
 * handleIntent reads an intent's data string, parses it against allowedParams and hands the map to
 * saveFilteredParams. That method keeps only keys the config store knows that have non-blank
 * values, and builds a version string from them. When the version differs from the stored one, it
 * writes each value as JSON to SharedPreferences, fills the memory cache and counts the save per
 * descriptor kind. configStore is lateinit and must be assigned before any save, and activities
 * get at most one IntentConsumer each, held weakly.
 */
package com.zaldavik.drama

import android.app.Activity
import android.content.Intent
import androidx.core.app.OnNewIntentProvider
import java.util.Collections
import java.util.WeakHashMap
import org.json.JSONObject

internal object AnalyticsTracker {
    var filterConfig = ResourceSpec()
    var allowedParams = setOf<String>()
    var excludedActivities = setOf<String>()

    /**
     * Read by ensureInitialized from any thread; volatile makes a change visible without locking.
     */
    @Volatile
    var enabled = false

    @Volatile
    var initialized = false
    var started = false
    /**
     * Weak keys let finished activities drop out without explicit removal; the synchronized
     * wrapper locks each single call.
     */
    val activityListeners: MutableMap<Activity, IntentConsumer> =
        Collections.synchronizedMap(WeakHashMap<Activity, IntentConsumer>())
    lateinit var configStore: SharedPrefsCache
    var ready = false
    var linkSession: LinkSession? = null
    var sessionState: TrackerActivityCallbacks? = null
    val callback = MergedLambda(7)


    /**
     * Returns true only when enabled. While disabled it returns false and logs the warning just on
     * the first call, because initialized then stays true.
     */
    fun ensureInitialized(): Boolean {
        if (enabled) return true
        if (!initialized) {
            initialized = true
            Log.w { StringDecoder.decode(byteArrayOf(), TrackerStringKey.bytes) }
        }
        return false
    }


    /**
     * Matches the activity's fully qualified class name against the set; on no match it logs the
     * class and the whole set.
     */
    fun isExcludedActivity(activity: Activity): Boolean {
        if (excludedActivities.contains(activity.componentName.className)) return true
        Log.d { StringDecoder.decode(byteArrayOf(), TrackerStringKey.bytes) + activity.componentName.className + StringDecoder.decode(byteArrayOf(), TrackerStringKey.bytes) + excludedActivities }
        return false
    }

    fun registerNewIntentListener(activity: Activity) {
        // Activities that cannot accept new-intent listeners are skipped without logging.
        if (activity !is OnNewIntentProvider) return
        // The key check keeps repeated calls for one activity from adding a second listener.
        if (!activityListeners.containsKey(activity)) {
            val listener = IntentConsumer()
            activity.addOnNewIntentListener(listener)
            activityListeners[activity] = listener
        }
    }

    @JvmStatic
    fun handleIntent(intent: Intent?, descriptor: Descriptor) {
        // A null intent does nothing. A missing or blank data string logs the kind and action and
        // saves nothing.
        if (intent == null) return
        val uriString = intent.dataString
        if (uriString.isNullOrBlank()) {
            Log.d { StringDecoder.decode(byteArrayOf(), TrackerStringKey.bytes) + descriptor.kind + StringDecoder.decode(byteArrayOf(), TrackerStringKey.bytes) + intent.action }
            return
        }

        val params = TextStyler.parseParams(uriString, allowedParams)
        saveFilteredParams(descriptor, params, uriString)
    }


    @JvmStatic
    fun saveFilteredParams(descriptor: Descriptor, params: Map<String, String>, uriString: String) {
        Log.i { StringDecoder.decode(byteArrayOf(), TrackerStringKey.bytes) + descriptor.kind + StringDecoder.decode(byteArrayOf(), TrackerStringKey.bytes) + StringDecoder.decode(byteArrayOf(), TrackerStringKey.bytes) + params }
        val store = configStore
        // True only when the known, non-blank parameters differ from the stored version and were written
        val saved = synchronized(store) {
            // Example: params {a=1, b=" ", z=2} with keySet {a, b} gives {a=1, b=" "}, then {a=1}
            // after the blank filter.
            val filtered = params.filterKeys { store.keySet.contains(it) }
            val validFiltered = filtered.filterValues { it.isNotBlank() }
            // With nothing left there is no write and no counter change.
            if (validFiltered.isEmpty()) {
                false
            } else {
                // The copy keeps the filtered order, so the same link parsed again builds an equal
                // version string.
                val newFilterVersion = SharedPrefsCache.buildDescriptor(descriptor, LinkedHashMap(validFiltered), uriString)
                // An equal version means the same data was already saved, so a repeated deep link
                // writes nothing.
                if (newFilterVersion == store.storedVersion) {
                    Log.d { StringDecoder.decode(byteArrayOf(), TrackerStringKey.bytes) + StringDecoder.decode(byteArrayOf(), TrackerStringKey.bytes) + validFiltered }
                    false
                } else {
                    // One timestamp is shared by every entry of this save.
                    val now = System.currentTimeMillis()
                    val editor = store.prefs.edit()

                    for ((key, value) in validFiltered) {
                        val meta = DramaMeta(key, value, descriptor.kind, now)
                        store.memoryCache[key] = meta
                        val storageKey = SharedPrefsCache.buildPrefsKey(key)
                        val json = JSONObject().apply {
                            put(StringDecoder.decode(byteArrayOf(), TrackerStringKey.bytes), meta.value)
                            put(StringDecoder.decode(byteArrayOf(), TrackerStringKey.bytes), meta.source)
                            put(StringDecoder.decode(byteArrayOf(), TrackerStringKey.bytes), meta.timestamp)
                        }
                        // Each entry is stored under its own key built by buildPrefsKey.
                        editor.putString(storageKey, json.toString())
                    }

                    // The version is written in the same editor as the entries. apply writes
                    // asynchronously, while the memory fields are updated at once.
                    editor.putString(SharedPrefsCache.prefsKeySuffix, newFilterVersion).apply()
                    store.storedVersion = newFilterVersion
                    // Counts saves per kind: an absent entry starts at 0, so the first save stores
                    // 1 and the next 2. A non-Int value would throw ClassCastException.
                    store.secondaryCache[descriptor.kind] = (store.secondaryCache[descriptor.kind] as Int? ?: 0) + 1
                    true
                }
            }
        }
        // Logging runs after the lock is released.
        if (!saved) {
            Log.d { StringDecoder.decode(byteArrayOf(), TrackerStringKey.bytes) + StringDecoder.decode(byteArrayOf(), TrackerStringKey.bytes) }
            return
        }
        Log.i { StringDecoder.decode(byteArrayOf(), TrackerStringKey.bytes) + StringDecoder.decode(byteArrayOf(), TrackerStringKey.bytes) + params }
    }

    /** The tracker starter InitGate.initTertiary waits for; nothing tells what it tracked, so it does nothing. */
    suspend fun track(app: android.app.Application, placementId: String, slotId: String): Any? = null
}

/** The tracker's log; a message is built only when its level is logged. */
private object Log {
    /**
     * isLoggable throws IllegalArgumentException for tags over 23 characters on older API levels;
     * this tag has 16.
     */
    private const val TAG = "AnalyticsTracker"

    fun d(message: () -> String) {
        if (android.util.Log.isLoggable(TAG, android.util.Log.DEBUG)) android.util.Log.d(TAG, message())
    }

    fun i(message: () -> String) {
        if (android.util.Log.isLoggable(TAG, android.util.Log.INFO)) android.util.Log.i(TAG, message())
    }

    fun w(message: () -> String) {
        if (android.util.Log.isLoggable(TAG, android.util.Log.WARN)) android.util.Log.w(TAG, message())
    }
}
