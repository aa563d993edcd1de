package com.zaldavik.drama

import alrodor.conskres.carlit.ministrik.ImitalfiService
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.thinkup.core.api.TUAdInfo
import kotlinx.coroutines.launch

/**
 * Start of the app's local notification module: [init] keeps the application, opens the module's
 * store and prepares it in the background ([sdkInitCoroutine]); the module counts as initialized
 * once the store is ready.
 */
open class SdkBootstrap {
    companion object {
        @JvmStatic
        lateinit var application: Application

        @JvmField
        var callbacks: AppCallbacks? = null

        @Volatile
        @JvmField
        var initialized = false

        @JvmStatic
        fun init(app: Application, appCallbacks: AppCallbacks) {
            application = app
            callbacks = appCallbacks
            // The continue-watching service follows the drama there is to continue (ActionDispatcher case 9).
            ContinuationHelper.currentItemData.observeForever { ActionDispatcher(9)(it) }
            CrashLogHelper.getAppScope().launch { sdkInitCoroutine(app) }
        }

        @JvmStatic
        fun initialize(context: Context) {
            if (!::application.isInitialized) {
                application = context.applicationContext as Application
            }
            initialized = true
        }

        /** Loads the notification settings, which also schedules their next refresh; the stored events upload every 15 minutes. */
        @JvmStatic
        fun onInitialized(context: Context) {
            CacheUtil.loadConfig()
            DeferredHolder.enqueueRef(context)
        }

        @JvmStatic
        fun checkInitialized() {
            check(initialized) { "The notification module is not initialized" }
        }

        @JvmStatic
        fun ensureReady() = checkInitialized()

        @JvmStatic
        fun getApplicationContextOrThrow(): Context {
            checkInitialized()
            return application.applicationContext
        }

        /** Starts the foreground service that shows the continue-watching notification. */
        @JvmStatic
        fun startImitalfiService() {
            val context = getApplicationContextOrThrow()
            ContextCompat.startForegroundService(context, Intent(context, ImitalfiService::class.java))
        }

        /** Logs the paid impression [info] of an ad of [type] to analytics (an ad-impression event). */
        @JvmStatic
        fun trackAdRevenue(info: TUAdInfo?, type: AdType) {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.AD_FORMAT, type.name)
            params.putString(FirebaseAnalytics.Param.AD_PLATFORM, info?.networkName)
            params.putDouble(FirebaseAnalytics.Param.VALUE, info?.publisherRevenue ?: 0.0)
            params.putString(FirebaseAnalytics.Param.CURRENCY, info?.currency)
            FirebaseEventLogger.logEvent2(params, FirebaseAnalytics.Event.AD_IMPRESSION)
        }

        /** Logs a click on an ad of [type] to analytics; the event name is hidden. */
        @JvmStatic
        fun trackAdClick(type: AdType) {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.AD_FORMAT, type.name)
            FirebaseEventLogger.logEvent2(params, StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY))
        }

        /** The Java listeners' name for [trackAdClick]. */
        @JvmStatic
        fun trackEvent(type: AdType) = trackAdClick(type)

        @JvmStatic
        fun hasPermissions(context: Context, vararg permissions: String): Boolean =
            permissions.all { checkSelfPermission(context, it) }

        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
