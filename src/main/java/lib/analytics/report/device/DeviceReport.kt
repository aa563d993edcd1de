package lib.analytics.report.device

import android.content.res.Resources
import android.os.Build
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

/** The device facts sent in the report header of the content API's requests, as JSON. */
class DeviceReport private constructor() {
    fun deviceInfo(): String {
        val metrics = Resources.getSystem().displayMetrics
        return JSONObject()
            .put("brand", Build.BRAND)
            .put("model", Build.MODEL)
            .put("manufacturer", Build.MANUFACTURER)
            .put("osVersion", Build.VERSION.RELEASE)
            .put("sdkInt", Build.VERSION.SDK_INT)
            .put("screen", "${metrics.widthPixels}*${metrics.heightPixels}")
            .put("density", metrics.densityDpi)
            .put("locale", Locale.getDefault().toString())
            .put("timezone", TimeZone.getDefault().id)
            .toString()
    }

    companion object {
        private val instance = DeviceReport()

        @JvmStatic
        fun getInstance(): DeviceReport = instance
    }
}
