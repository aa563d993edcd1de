package com.zaldavik.drama

import android.app.Application
import com.appsflyer.AppsFlyerLib

/** Starts the attribution SDK with the tracker's app key; its conversion data keeps only [ids]. */
object PrimaryTrackerSdk {
    @JvmStatic
    fun start(app: Application, config: Settings2, ids: Set<String>, callback: AnalyticsTracker2) {
        AppsFlyerLib.getInstance().init(config.appKey, AttributionListener2(ids, callback), app)
    }
}
