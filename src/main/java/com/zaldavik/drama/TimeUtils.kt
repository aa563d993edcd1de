package com.zaldavik.drama

import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.TextView
import java.util.TimeZone
import kotlin.time.Duration

/**
 * Small shared helpers merged under one name: the "resume the player" flag, once-per-interval
 * checks kept in preferences, the Integer and request-body converters of the REST client, and
 * the views whose text the event logging must not read. [kind] tells instances apart.
 */
class TimeUtils(@JvmField val kind: Int) : SearchRule {
    /** The web-view search's client rule: a field of WebViewClient's type. */
    override fun match(node: MarkerInterface3): Boolean =
        android.webkit.WebViewClient::class.java == (node as FieldMatch).field?.type

    companion object {
        /** Set when a player could not resume; the next screen that shows resumes it. */
        @JvmField
        var resumePending = false

        var needsResume: Boolean
            get() = resumePending
            set(value) {
                resumePending = value
            }

        @JvmField
        val ZONE: String = TimeZone.getDefault().id

        @JvmField
        val INTEGER_CONVERTER: BodyConverter2<ResponseBody, Int> = object : BodyConverter2<ResponseBody, Int> {
            override fun convert(value: ResponseBody): Int = value.string().toInt()
        }

        @JvmField
        val REQUEST_BODY_CONVERTER: BodyConverter2<HttpRequestBody, HttpRequestBody> =
            object : BodyConverter2<HttpRequestBody, HttpRequestBody> {
                override fun convert(value: HttpRequestBody): HttpRequestBody = value
            }

        /** True (and the time is stored) when [interval] has passed since the last time it was true. */
        @JvmStatic
        fun shouldRun(interval: Duration): Boolean = elapsed("shouldRun", interval)

        /** True (and the time is stored) at most once per [interval]. */
        @JvmStatic
        fun isIntervalElapsed(interval: Duration): Boolean = elapsed("interval", interval)

        /** True (and the time is stored under [key]) when [interval] has passed since the last time it was true. */
        @JvmStatic
        fun elapsed(key: String, interval: Duration): Boolean {
            val prefs = AppContextHolder.getContext().getSharedPreferences(TimeUtils::class.java.name, Context.MODE_PRIVATE)
            val now = System.currentTimeMillis()
            if (now - prefs.getLong(key, 0L) < interval.inWholeMilliseconds) return false
            prefs.edit().putLong(key, now).apply()
            return true
        }

        /** Password fields: their text is never read. */
        @JvmStatic
        fun isExcluded(view: View): Boolean {
            if (view !is TextView) return false
            val variation = view.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
            return variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
                variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
                variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) ||
                variation == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        }
    }
}
