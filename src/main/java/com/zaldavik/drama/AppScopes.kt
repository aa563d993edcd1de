package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/** The application's coroutine scope (the one Coiatio keeps), for work that outlives a screen. */
val appScope: CoroutineScope
    get() = CrashLogHelper.getAppScope()
