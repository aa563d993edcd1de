/*
 * Forwards name, value and bundle to AnalyticsHolder.logger only while com.facebook.Z2Z.z2zZ is
 * true. An Exception is printed and not rethrown.
 */
package com.zaldavik.drama

import android.os.Bundle

fun logEventCoroutine(
        name: String,
        value: Double,
        bundle: Bundle?
) {
    try {
        if (com.facebook.Z2Z.z2zZ.get()) {
            AnalyticsHolder.logger.z2zz.zZ5Z2(bundle, name, value)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
