package com.zaldavik.drama

import org.json.JSONArray

/** The performance monitor's config, as its server sent it ([SizeResolver.fetchApmConfig]). */
object ApmConfigStore {
    @Volatile
    var config: JSONArray? = null

    /** Keeps [config]; [received] marks the monitor's config as there ([ApmState.ready]). */
    @JvmStatic
    fun save(config: JSONArray, received: Boolean) {
        this.config = config
        if (received) ApmState.ready = true
    }
}
