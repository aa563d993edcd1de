package com.zaldavik.drama

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import j.drama.play.jowosdk.entity.response.DramaInfo
import java.util.Locale

class DramaHelper(val type: Int) : BodyConverter2<Any?, Any> {
    companion object {
        @JvmField
        val LONG_CONVERTER = DramaHelper(0)
        /** How the player's pause action is handled (ConfigValueProvider kind 19 reads it). */
        @JvmField
        val pauseActionStrategy = PauseActionStrategy()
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
                launchBundle.putString("fb_mobile_launch_source", "Unclassified")
                val facebook = com.facebook.appevents.Z22(applicationId, accessToken)
                com.facebook.Z2Z.z2zz
                if (com.facebook.zz55z.z2z5Z()) {
                    facebook.zZ5Z5("fb_mobile_activate_app", launchBundle)
                }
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
                this.playerListener = playerListener
            }
        }

        @JvmStatic
        fun isEndToEndHeader(header: String): Boolean {
            return !("Connection".equals(header, ignoreCase = true) || "Keep-Alive".equals(header, ignoreCase = true) || "Proxy-Authenticate".equals(header, ignoreCase = true) || "Proxy-Authorization".equals(header, ignoreCase = true) || "".equals(header, ignoreCase = true) || "Trailers".equals(header, ignoreCase = true) || "Transfer-Encoding".equals(header, ignoreCase = true) || "Upgrade".equals(header, ignoreCase = true))
        }

        @JvmStatic
        fun stripResponseBody(cg: BridgeResponse?): BridgeResponse? {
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
            val horizontalPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, container.context.resources.displayMetrics
            ).toInt()
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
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
        return (value as ResponseBody).string().toLong()
    }

}
