// The parts of SizeResolver that nothing in the app calls, moved here unchanged out of the build:
// - shouldHandle: a web-bridge handler hook over a HandlerContext that no file declares;
// - boundedCache: a BoundedCache (declared nowhere) that nothing reads;
// - getValueForMode: an ad value by the config's price mode (AdConfigHolder.config has no mode);
// - fetchApmConfig/requestApmConfig/refreshApmConfigIfNeeded: the config fetch of an APM crash
//   monitor's internals (ApmConfigStore, ApmEventQueue, ApmHttp, UploadPolicy: none declared).
package com.zaldavik.drama

import android.text.TextUtils
import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue
import org.json.JSONArray
import org.json.JSONObject

private abstract class SizeResolverInternals {
    open fun shouldHandle(context: HandlerContext): Boolean = true

    companion object {
        @JvmField
        val boundedCache = BoundedCache<String, String>(3)

        @JvmStatic
        fun getValueForMode(rawValue: Float, adType: AdType): Float {
            val config = AdConfigHolder.config
            val value = when (config.mode.ordinal) {
                0 -> 0f
                1 -> rawValue
                else -> getMaxStoredValue(rawValue, adType)
            }
            return value
        }

        @JvmStatic
        @Synchronized
        fun fetchApmConfig() {
            val maxRetryCount = 10
            if (apmRetryCount > 0) {
                apmRetryCount--
            }

            if (AppRuntimeUtils.hasInternetConnection()) {
                var out: JSONArray? = null
                try {
                    val response = requestApmConfig()
                    if (response != null) {
                        out = JSONObject(String(response)).optJSONArray("data")
                    }
                } catch (e: Throwable) {
                    val context = ApmEnvironment.context
                }
                "after fetchApmConfig net " + out
                if (out != null) {
                    ApmConfigStore.save(out, true)
                    apmRetryCount = 0
                } else {
                    apmRetryCount -= maxRetryCount
                }
            } else {
                ApmState.refresh()
                if (ApmState.ready) {
                    apmRetryCount = 0
                }
            }
        }

        @JvmStatic
        fun requestApmConfig(): ByteArray? {
            try {
                val configUrl = ApmEnvironment.options.configUrl
                val events = JSONArray()
                for (event in ApmEventQueue.events as ConcurrentLinkedQueue<ApmEvent?>) {
                    if (event == null) {
                        break
                    }
                    events.put(event.toJson())
                }
                val body = events.toString().toByteArray()
                try {
                    TextUtils.isDigitsOnly(configUrl)
                    return ApmHttp.post(configUrl, body).body as ByteArray?
                } catch (e: IOException) {
                    e.printStackTrace()
                    return null
                }
            } catch (e: Throwable) {
                val context = ApmEnvironment.context
            }
            return null
        }

        @JvmStatic
        fun refreshApmConfigIfNeeded() {
            if (!ApmState.initialized) {
                ApmState.refresh()
            }
            if (UploadPolicy.isAllowed(ApmEnvironment.context)) {
                if (ApmState.isEnabledNow()) {
                    fetchApmConfig()
                }
            }
        }
    }
}
