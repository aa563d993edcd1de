/*
 * Loads per-event parameter rules from the app settings JSON and answers lookups against them.
 * loadConfig rebuilds both collections from the config string, and findRestrictiveParam scans the
 * restrictive groups for an event and parameter name. Both return early while CrashReporter lists
 * this object as blocked, swallow ordinary exceptions and report any other throwable.
 */
package com.zaldavik.drama

import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

object RestrictiveParamManager {
    @JvmField
    var initialized = false
    @JvmField
    val restrictiveParams = ArrayList<ExpressionGroup>()
    @JvmField
    val processEventNames = CopyOnWriteArraySet<String?>()

    fun loadConfig() {
        if (CrashReporter.blocked.contains(this)) {
            return
        }
        try {
            val settingsJson =
                com.facebook.internal.Z2Z.zz5zz(com.facebook.Z2Z.z2Z5z(), false) ?: return
            val configString = settingsJson.Z25
            if (configString == null || configString.isEmpty()) {
                return
            }

            val jsonConfig = JSONObject(configString)
            // Both collections are emptied before parsing, so a value that isn't a JSON object
            // makes getJSONObject throw mid-loop and leaves only the events read so far.
            restrictiveParams.clear()
            processEventNames.clear()

            val eventNames = jsonConfig.keys()
            while (eventNames.hasNext()) {
                val eventName = eventNames.next()
                val jsonObject = jsonConfig.getJSONObject(eventName)
                if (jsonObject != null) {
                    val restrictiveParam = jsonObject.optJSONObject("restrictive_param")
                    val params = HashMap<String?, String?>()
                    val expressionGroup = ExpressionGroup()
                    expressionGroup.firstExpression = eventName
                    expressionGroup.secondExpression = params
                    // Only events with a restrictive_param object become groups; the empty params
                    // map is replaced before the group is stored.
                    if (restrictiveParam != null) {
                        expressionGroup.secondExpression = com.facebook.internal.z2z22.Z2Z2(restrictiveParam)
                        restrictiveParams.add(expressionGroup)
                    }
                    // Presence of the key is enough, so {"e":{"process_event_name":false}} still
                    // adds "e".
                    if (jsonObject.has("process_event_name")) {
                        processEventNames.add(eventName)
                    }
                }
            }
        } catch (ignored: Exception) {
        } catch (t: Throwable) {
            CrashReporter.reportError(this, t)
        }
    }

    fun findRestrictiveParam(eventName: String?, paramName: String?): String? {
        if (CrashReporter.blocked.contains(this)) {
            return null
        }
        try {
            // Iterates a copy of the list; the first group whose event name matches and that holds
            // the parameter name supplies the value.
            for (group in ArrayList(restrictiveParams)) {
                if (eventName == group.firstExpression) {
                    for (key in group.secondExpression.keys) {
                        if (paramName == key) {
                            return group.secondExpression.get(key) as String?
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        } catch (t: Throwable) {
            CrashReporter.reportError(this, t)
        }
        return null
    }
}
