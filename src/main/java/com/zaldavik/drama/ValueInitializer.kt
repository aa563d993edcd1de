package com.zaldavik.drama

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.Locale
import java.util.TimeZone

/** Reads one device value for the request headers, the first time it is needed ([DeviceInfo2]). */
class ValueInitializer(private val kind: Int) : () -> String {
    @SuppressLint("HardwareIds")
    override fun invoke(): String {
        val context = AppContextHolder.getApplication()
        return when (kind) {
            // The device id the system gives this app.
            7 -> Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            8 -> Build.HARDWARE ?: ""
            9 -> Locale.getDefault().toString()
            10 -> (context.getSystemService(android.content.Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""
            11 -> TimeZone.getDefault().id
            else -> Locale.getDefault().language
        }
    }
}
