package com.zaldavik.drama

/** Whether the ad sources serve a new user, until the first remote ad config is applied. */
object SourceCache {
    @JvmField
    @Volatile
    var isNewUser: Boolean = true
}
