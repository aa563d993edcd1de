package com.zaldavik.drama

import com.facebook.appevents.AppEventsLogger

/** The app-events logger of the application, made on first use. */
object AnalyticsHolder {
    @JvmStatic
    val logger: AppEventsLogger by lazy { AppEventsLogger.newLogger(AppContextHolder.currentContext()) }
}
