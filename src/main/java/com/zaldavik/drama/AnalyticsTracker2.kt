package com.zaldavik.drama

import android.content.Context

/**
 * The attribution tracker's callback ([AnalyticsTracker.callback], kind 7), which the attribution SDKs get at start
 * ([PrimaryTrackerSdk], [SecondaryTrackerSdk]); and the REST converter of a Boolean body ([BOOLEAN_CONVERTER]).
 */
class AnalyticsTracker2(@JvmField val kind: Int) {
    /**
     * Sends the attribution event [name] with [params] to the app's analytics ([StartupTracker.trackEvent]);
     * [StateContinuation3] is its continuation. No name, no event.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun trackEvent(context: Context?, name: String?, params: Map<String, Any?>?) {
        StartupTracker.trackEvent(name ?: return, *(params ?: emptyMap()).toList().toTypedArray())
    }

    companion object {
        /** The client hook a plugin builder puts ScopeCheckLambda on (DispatchFunction2 case 13); its stage adds nothing. */
        @JvmField
        val trackingKey: Lifecycle2 = object : Lifecycle2 {
            override suspend fun invokeStage(config: ConfigHolder6) {
            }
        }

        @JvmField
        val BOOLEAN_CONVERTER: BodyConverter2<ResponseBody, Boolean> = object : BodyConverter2<ResponseBody, Boolean> {
            override fun convert(value: ResponseBody): Boolean = value.string().toBoolean()
        }
    }
}

/** The tracker callback under the name [AnalyticsTracker] builds it by. */
typealias MergedLambda = AnalyticsTracker2
