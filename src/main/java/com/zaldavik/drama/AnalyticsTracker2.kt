package com.zaldavik.drama

/**
 * The attribution tracker's callback ([AnalyticsTracker.callback], kind 7), which the attribution SDKs get at start
 * ([PrimaryTrackerSdk], [SecondaryTrackerSdk]); and the REST converter of a Boolean body ([BOOLEAN_CONVERTER]).
 */
class AnalyticsTracker2(@JvmField val kind: Int) {
    companion object {
        @JvmField
        val BOOLEAN_CONVERTER: BodyConverter2<ResponseBody, Boolean> = object : BodyConverter2<ResponseBody, Boolean> {
            override fun convert(value: ResponseBody): Boolean = value.string().toBoolean()
        }
    }
}

/** The tracker callback under the name [AnalyticsTracker] builds it by. */
typealias MergedLambda = AnalyticsTracker2
