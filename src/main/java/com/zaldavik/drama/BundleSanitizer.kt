/*
 * Filters an Android Bundle down to an allow-list of keys, then stamps it with a marker entry that
 * hasMarker checks. loadAllowedKeys fills allowedKeys from a string array in fetched app settings.
 * If that array is missing or empty, it uses a lazily loaded default set instead. sanitize does
 * nothing until allowedKeys is set and enabled is true. Each method first checks CrashReporter's
 * disabled-objects set, and any Throwable is reported there rather than thrown.
 */
package com.zaldavik.drama

import android.os.Bundle
import org.json.JSONObject

object BundleSanitizer {

    /**
     * sanitize returns early while this is false, even when allowedKeys is already loaded.
     */
    @JvmField
    var enabled = false

    /**
     * Null until loadAllowedKeys assigns it; while null, sanitize is a no-op.
     */
    @JvmField
    var allowedKeys: HashSet<String>? = null

    /**
     * Loaded on first access from loadAllowedKeys; a loader failure is caught there and leaves
     * allowedKeys null.
     */
    private val defaultKeys: HashSet<String> by lazy(KeySetLoader.defaultLoader)

    /**
     * Removes every key that is not allowed and marks the bundle as processed.
     */
    @JvmStatic
    fun sanitize(bundle: Bundle?) {
        if (CrashReporter.disabledObjects.contains(BundleSanitizer::class.java)) return
        try {
            val allowed = allowedKeys ?: return
            if (!enabled) return
            if (bundle == null || bundle.isEmpty) return

            // Keys are collected first and removed in a second pass, so the key set is not changed
            // while it is being iterated.
            val keysToRemove = ArrayList<String>()
            for (key in bundle.keySet()) {
                if (!allowed.contains(key)) {
                    keysToRemove.add(key)
                }
            }

            var removedAny = false
            for (key in keysToRemove) {
                if (bundle.containsKey(key)) {
                    bundle.remove(key)
                    removedAny = true
                }
            }

            // Written even when nothing was removed; e.g. keys {a, b} with allowed {a} drops b and
            // records true.
            bundle.putString("pm_metadata", JSONObject().apply {
                put("", removedAny)
            }.toString())

            // Both marker entries are added after filtering, so the allow-list never strips them.
            bundle.putString("", "1")
        } catch (t: Throwable) {
            CrashReporter.report(BundleSanitizer::class.java, t)
        }
    }

    /**
     * Whether the bundle carries the processed marker.
     */
    fun hasMarker(bundle: Bundle?): Boolean {
        if (CrashReporter.disabledObjects.contains(this)) return false
        if (bundle == null) return false
        return try {
            // A present key with any value other than "1" counts as unmarked.
            bundle.containsKey("") && bundle.get("") == "1"
        } catch (t: Throwable) {
            CrashReporter.report(this, t)
            false
        }
    }

    /**
     * Reads the allowed keys from the app settings, falling back to the default set.
     */
    fun loadAllowedKeys() {
        if (CrashReporter.disabledObjects.contains(this)) return
        try {
            val appId = com.facebook.Z2Z.z2Z5z()
            // Null settings leave allowedKeys unchanged, keeping any earlier set.
            val settings = com.facebook.internal.Z2Z.zz5zz(appId, false) ?: return

            val serverKeys: HashSet<String>? = settings.ZZZ2Z?.let { array ->
                if (!CrashReporter.disabledObjects.contains(this)) {
                    try {
                        // An empty array counts as absent, so the default set is used.
                        if (array.length() != 0) {
                            HashSet<String>().apply {
                                for (i in 0 until array.length()) {
                                    add(array.getString(i))
                                }
                            }
                        } else null
                    } catch (t: Throwable) {
                        CrashReporter.report(this, t)
                        null
                    }
                } else null
            }

            allowedKeys = serverKeys ?: run {
                if (CrashReporter.disabledObjects.contains(this)) null
                else try {
                    defaultKeys
                } catch (t: Throwable) {
                    CrashReporter.report(this, t)
                    null
                }
            }
        } catch (t: Throwable) {
            CrashReporter.report(this, t)
        }
    }

}
