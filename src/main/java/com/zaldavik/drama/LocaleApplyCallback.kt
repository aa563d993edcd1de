package com.zaldavik.drama

import com.blankj.utilcode.util.ActivityUtils

/** Told whether a new app locale took effect ([CommonUtils.applyLocale]); when asked to [refresh], the open screens are recreated in it. */
class LocaleApplyCallback {
    @JvmField
    var refresh: Boolean = false

    fun onResult(applied: Boolean) {
        if (!applied || !refresh) return
        for (activity in ActivityUtils.getActivityList()) {
            activity.recreate()
        }
    }
}
