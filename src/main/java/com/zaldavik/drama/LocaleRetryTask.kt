package com.zaldavik.drama

import java.util.Locale

/** Checks again, one frame later, whether [locale] has reached the app's configuration ([CommonUtils.applyLocale]). */
class LocaleRetryTask(
    private val locale: Locale,
    private val attempt: Int,
    private val callback: LocaleApplyCallback,
) : Runnable {
    override fun run() {
        CommonUtils.applyLocale(locale, attempt + 1, callback)
    }
}
