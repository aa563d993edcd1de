package com.zaldavik.drama

/** Tracks the event [name] with the parameters that are set; null entries of [pairs] are left out. */
fun StartupTracker.trackEvent(name: String, vararg pairs: Pair<String, String>?) {
    trackEvent(name, *pairs.filterNotNull().toTypedArray<Pair<String, Any?>>())
}
