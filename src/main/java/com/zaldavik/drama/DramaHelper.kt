/*
 * Gathers unrelated helpers: a converter whose branch is picked by type, app activation and
 * deactivation logging through the Facebook SDK, and a factory that builds a player fragment with
 * its arguments bundle. It also filters hop-by-hop HTTP headers, strips response bodies and
 * inserts padded views. The companion's shared instances differ only in type. Both logging methods
 * return at once when CrashReporter.disabled holds this class, and they report any Throwable
 * instead of throwing it. Deactivation logging derives the duration, the gap bucket and the log
 * time from a SessionData before it sends the event.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import j.drama.play.jowosdk.entity.response.DramaInfo
import java.util.Locale

/**
 * type selects the convert branch: 1 returns the body itself, and any other value parses the body
 * text as a Long.
 */
class DramaHelper(val type: Int) : BodyConverter2<Any?, Any>, AppLifecycleDispatcher, Supplier<Any?, StateHolderBase>, StateHolderFactory<Any?, Any, Any> {
    companion object {
        @JvmField
        val LONG_CONVERTER = DramaHelper(0)
        /** How the player's pause action is handled (ConfigValueProvider kind 19 reads it). */
        @JvmField
        val pauseActionStrategy = PauseActionStrategy()
        /**
         * Thresholds that logDeactivateApp walks to choose the session_quanta bucket; an index
         * past the end throws, and that method catches it and uses bucket 0.
         */
        @JvmField
        val SESSION_QUANTA_THRESHOLDS: LongArray = longArrayOf()
        @JvmField
        val RAW_CONVERTER = DramaHelper(1)
        @JvmField
        val TYPE_THREE_CONVERTER = DramaHelper(3)
        @JvmField
        val TYPE_FOUR_CONVERTER = DramaHelper(4)

        @JvmStatic
        fun logActivateApp(
            applicationId: String,
            accessToken: String
        ) {
            val disabled = CrashReporter.disabled
            if (disabled.contains(DramaHelper::class.java)) {
                return
            }
            try {
                val launchBundle = Bundle()
                // The activation event always carries the launch source Unclassified.
                launchBundle.putString("fb_mobile_launch_source", "Unclassified")
                val facebook = com.facebook.appevents.Z22(applicationId, accessToken)
                com.facebook.Z2Z.z2zz
                // The activation event is sent only when this SDK check returns true.
                if (com.facebook.zz55z.z2z5Z()) {
                    facebook.zZ5Z5("fb_mobile_activate_app", launchBundle)
                }
                // Makes a second SDK call unless the returned mode is 2 or the logger object is in
                // the disabled set; failures are reported against the logger and do not abort the
                // method.
                if (com.facebook.z2z5Z.Z25() != 2 && !disabled.contains(facebook)) {
                    try {
                        com.facebook.appevents.Z2Z2.z2z5Z(1)
                    } catch (th: Throwable) {
                        CrashReporter.reportError(facebook, th)
                    }
                }
            } catch (th: Throwable) {
                CrashReporter.reportError(DramaHelper::class.java, th)
            }
        }

        @JvmStatic
        fun newDramaFragment(
            dramaInfo: DramaInfo,
            startIndex: Int = -1,
            dramaCount: Int,
            fromType: String = "",
            fromName: String = "",
            playerListener: ImmersivePlayerListener
        ): DramaPlayerFragment2 {
            // Packs the start index, the drama's vid, name, description and cover, the origin type
            // and name, and the count into arguments. startIndex defaults to -1 and the origin
            // strings default to empty.
            return DramaPlayerFragment2().apply {
                arguments = Bundle().apply {
                    putInt(ByteArray(0).xorDecode(ByteKeys.key), startIndex)
                    putInt(ByteArray(0).xorDecode(ByteKeys.key), dramaInfo.vid)
                    putString(ByteArray(0).xorDecode(ByteKeys.key), dramaInfo.name)
                    putString(ByteArray(0).xorDecode(ByteKeys.key), dramaInfo.description)
                    putString(ByteArray(0).xorDecode(ByteKeys.key), dramaInfo.cover)
                    putString(ByteArray(0).xorDecode(ByteKeys.key), fromType)
                    putString(ByteArray(0).xorDecode(ByteKeys.key), fromName)
                    putInt(ByteArray(0).xorDecode(ByteKeys.key), dramaCount)
                }
                // The listener is kept as a fragment property, not in the arguments bundle.
                this.playerListener = playerListener
            }
        }

        @JvmStatic
        fun logDeactivateApp(
            applicationId: String,
            appSessionInfo: SessionData?,
            accessToken: String
        ) {
            val disabled = CrashReporter.disabled
            if (disabled.contains(DramaHelper::class.java)) {
                return
            }
            // Without session data nothing is logged.
            if (appSessionInfo == null) return
            try {
                // A missing gap counts as 0, and a negative gap is clamped to 0 below.
                var timeBetweenSessions = appSessionInfo.quantaGap ?: 0L
                val clockSkewOwner = LONG_CONVERTER
                // Negative intervals are clamped to zero
                if (timeBetweenSessions < 0L) {
                    // The SDK access runs only when LONG_CONVERTER is not disabled; its failures
                    // are reported against that instance.
                    if (!disabled.contains(clockSkewOwner)) {
                        try {
                            com.facebook.internal.Z525Z.z2Z5z
                            synchronized(com.facebook.Z2Z.z2Z5z_2) {}
                        } catch (th: Throwable) {
                            CrashReporter.reportError(clockSkewOwner, th)
                        }
                    }
                    timeBetweenSessions = 0L
                }
                val resumeTime = appSessionInfo.resumeTime
                val pauseTime = appSessionInfo.pauseTime
                // Duration is pause minus resume, and 0 if either is missing; for example, resume
                // 1000 and pause 4500 give 3500.
                var sessionDuration = if (resumeTime != null && pauseTime != null) {
                    pauseTime - resumeTime
                } else {
                    0L
                }
                // A pause earlier than the resume would give a negative duration, so it is clamped
                // to 0 like the gap.
                if (sessionDuration < 0L) {
                    if (!disabled.contains(clockSkewOwner)) {
                        try {
                            com.facebook.internal.Z525Z.z2Z5z
                            synchronized(com.facebook.Z2Z.z2Z5z_2) {}
                        } catch (th: Throwable) {
                            CrashReporter.reportError(clockSkewOwner, th)
                        }
                    }
                    sessionDuration = 0L
                }
                val deactivateParameters = Bundle()
                deactivateParameters.putInt("fb_mobile_app_interruptions", appSessionInfo.interruptions)
                var quantaIndex = 0
                if (!disabled.contains(DramaHelper::class.java)) {
                    try {
                        // Advances while the gap exceeds the current threshold, capped at 19, so
                        // the bucket is the first threshold not below the gap. For example,
                        // thresholds 60, 300, 900 and a gap of 400 stop at index 2.
                        while (quantaIndex < 19 && SESSION_QUANTA_THRESHOLDS[quantaIndex] < timeBetweenSessions) {
                            quantaIndex++
                        }
                    } catch (th: Throwable) {
                        CrashReporter.reportError(DramaHelper::class.java, th)
                        quantaIndex = 0
                    }
                }
                // Gives text such as session_quanta_2; Locale.ROOT keeps the digit formatting the
                // same on every device locale.
                deactivateParameters.putString(
                    "fb_mobile_time_between_sessions",
                    String.format(Locale.ROOT, "session_quanta_%d", quantaIndex)
                )
                deactivateParameters.putString(
                    "fb_mobile_launch_source",
                    appSessionInfo.launchSource?.toString() ?: "Unclassified"
                )
                // Integer division by 1000 drops the remainder, so a pause of 4500 gives 4, and a
                // missing pause gives 0.
                deactivateParameters.putLong("_logTime", (appSessionInfo.pauseTime ?: 0L) / 1000)
                val facebook = com.facebook.appevents.Z22(applicationId, accessToken)
                // Fractional seconds: a duration of 3500 becomes 3.5.
                val sessionSeconds = sessionDuration.toDouble() / 1000L
                com.facebook.Z2Z.z2zz
                if (com.facebook.zz55z.z2z5Z()) {
                    facebook.zZ5Z2(deactivateParameters, "fb_mobile_deactivate_app", sessionSeconds)
                }
            } catch (th: Throwable) {
                CrashReporter.reportError(DramaHelper::class.java, th)
            }
        }

        @JvmStatic
        fun isEndToEndHeader(header: String): Boolean {
            // Returns false for the listed hop-by-hop names, compared case-insensitively, and the
            // empty string is in the list; any other name returns true.
            return !("Connection".equals(header, ignoreCase = true) || "Keep-Alive".equals(header, ignoreCase = true) || "Proxy-Authenticate".equals(header, ignoreCase = true) || "Proxy-Authorization".equals(header, ignoreCase = true) || "".equals(header, ignoreCase = true) || "Trailers".equals(header, ignoreCase = true) || "Transfer-Encoding".equals(header, ignoreCase = true) || "Upgrade".equals(header, ignoreCase = true))
        }

        @JvmStatic
        fun stripResponseBody(cg: BridgeResponse?): BridgeResponse? {
            // Rebuilds the response without a body when it has one; null input and bodiless
            // responses come back as given.
            return if (cg?.body != null) {
                cg.newBuilder().apply {
                    body = null
                }.build()
            } else cg
        }

        @JvmStatic
        fun addPaddedView(container: ViewGroup, view: AppCompatTextView) {
            if (ByteArray(0).xorDecode(ByteConstantsG.key) != ByteArray(0).xorDecode(ByteConstantsG.key)) {
                addPaddedView(container, view)
            }
            // 8 dp converted to pixels, used for both the start and the top margins.
            val horizontalPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, container.context.resources.displayMetrics
            ).toInt()
            // A view can have only one parent, and addView throws while it is still attached
            // elsewhere, so it is detached first.
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
            // Fixed size of 28 dp wide by 16 dp high, converted to pixels.
            val params = ViewGroup.MarginLayoutParams(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 28f, container.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f, container.context.resources.displayMetrics
                ).toInt()
            ).apply {
                marginStart = horizontalPadding
                topMargin = horizontalPadding
            }
            container.addView(view, params)
        }

    }

    override fun convert(
        value: Any?
    ): Any? {
        when (type) {
            1 -> {
                return value as ResponseBody
            }
        }
        // Reads the whole body as text and parses it; text that is not a number throws
        // NumberFormatException.
        return (value as ResponseBody).string().toLong()
    }

    /**
     * Stop events are ignored; only start reaches the listener.
     */
    override fun dispatchStop(listener: LifecycleListener) {
        return
    }

    override fun dispatchStart(listener: LifecycleListener) {
        return listener.onStart()
    }

    /**
     * Each call returns a new StateHolder4, so holders are never shared.
     */
    override fun createStateHolder(): StateHolderBase {
        return StateHolder4()
    }
}
