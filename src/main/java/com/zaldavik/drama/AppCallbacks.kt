package com.zaldavik.drama

import android.app.Application

/** The app's hooks that the local notification module gets at start ([SdkBootstrap.init]). */
class AppCallbacks {
    @JvmField
    var application: Application? = null

    @JvmField
    var mainAction: AppAction? = null

    @JvmField
    var extraAction: AppAction? = null

    @JvmField
    var mainCallback: AppCallback? = null

    @JvmField
    var extraCallback: AppCallback? = null

    @JvmField
    var launchCallback: AppCallback? = null
}
