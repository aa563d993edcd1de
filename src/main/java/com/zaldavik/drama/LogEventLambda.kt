/*
 * Sends an analytics event's name and a copy of its params to AppsFlyer, using the session
 * holder's context.
 */
package com.zaldavik.drama

import com.appsflyer.AppsFlyerLib

/**
 * logEventLambda————把事件名和参数（复制为不可变 Map）
 * 上报到 AppsFlyer
 */
fun logEventLambda(event: AnalyticsEvent) {
    val params = event.params?.toMap()
    AppsFlyerLib.getInstance().logEvent(
        AppRuntimeUtils.sessionHolder.environment().context,
        event.name,
        params
    )
}
