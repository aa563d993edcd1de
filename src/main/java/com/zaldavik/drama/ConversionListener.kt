package com.zaldavik.drama

import com.appsflyer.AppsFlyerConversionListener

/** Keeps the install's conversion data in [AttributionParams]. */
class ConversionListener : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any?>?) {
        conversionData?.forEach { (key, value) -> if (value != null) AttributionParams.values[key] = value.toString() }
    }

    override fun onConversionDataFail(error: String?) {}

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String?>?) {}

    override fun onAttributionFailure(error: String?) {}
}
