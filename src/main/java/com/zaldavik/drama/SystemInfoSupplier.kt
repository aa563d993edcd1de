/*
 * A zero-argument function object that returns one of many values chosen by an integer selector
 * fixed at construction. Depending on the selector, it returns app and device identifiers,
 * reflective handles into SQLite internals, enum serializers, fresh empty collections, a new
 * SupervisorJob or results of third-party SDK calls. Each call recomputes or recreates the value.
 * Selectors 1, 6 and 21 only touch something for its effect and return Unit or null. Any selector
 * outside 0 to 28 falls to the last branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.provider.Settings
import android.webkit.WebSettings

import androidx.compose.runtime.tooling.LocalInspectionTables
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

import com.google.firebase.analytics.FirebaseAnalytics

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay

import java.lang.reflect.Method

import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.internal.EnumSerializer

import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio
import zalrono.sticrea.bolbonus.desitim.infosanc.Grosssine

// 按 selector 返回对应的值或对象
class SystemInfoSupplier(val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            // appContext may be null, and then this branch returns null.
            0 -> AppConfig2.appContext?.packageName
            1 -> {
                val message = StringDecoder.decode(byteArrayOf(), CommonKey.bytes)
                // Only the launched task matters here. The caller gets Unit back.
                CacheManager.launchTask(NamedValue(message))
                Unit
            }
            2 -> getThreadLocalMethod()
            3 -> getBeginTransactionMethod()
            4 -> EnumSerializer("io.ktor.util.date.WeekDay", WeekDay.values())
            5 -> EnumSerializer("io.ktor.util.date.Month", Month.values())
            6 -> {
                // Reading state only forces access to Grosssine, and the value is discarded.
                Grosssine.state
                Unit
            }
            7 -> getCurrentAndroidId()
            8 -> getCurrentLanguage()
            9 -> getCurrentPackageName()
            10 -> getCurrentApplicationVersionName()
            11 -> getCurrentApplicationVersionCode()
            12 -> getCurrentUserAgent()
            13 -> createFacebookAppEvents()
            14 -> getCurrentFirebaseAnalytics()
            15 -> com.inmobi.media.Ho.a()
            16 -> Attributes()
            // Selectors 17 and 18 each return a new empty list per call, and 19 a new
            // insertion-ordered map.
            17 -> mutableListOf<Any?>()
            18 -> mutableListOf<Any?>()
            19 -> linkedMapOf<Any?, Any?>()
            20 -> SupervisorJob()
            21 -> {
                LocalInspectionTables
                null
            }
            22 -> com.inmobi.media.Je.a()
            23 -> com.inmobi.media.Je.e()
            24 -> com.inmobi.media.Je.d()
            25 -> com.inmobi.media.Je.i()
            26 -> com.inmobi.media.Je.b()
            27 -> com.inmobi.media.Je.c()
            28 -> com.inmobi.media.Je.f()
            else -> com.inmobi.media.Je.g()
        }
    }

    /**
     * Looks up the non-public getThreadSession method on SQLiteDatabase and makes it accessible.
     * Any failure, such as the method being absent on this platform, gives null instead of
     * throwing.
     */
    private fun getThreadLocalMethod(): Method? {
        return try {
            SQLiteDatabase::class.java
                .getDeclaredMethod("getThreadSession")
                .apply { isAccessible = true }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Finds beginTransaction on whatever type getThreadSession returns, with an int, listener,
     * int, CancellationSignal signature. It gives null if the first lookup failed or no such
     * overload exists.
     */
    private fun getBeginTransactionMethod(): Method? {
        return try {
            val threadSessionMethod = getThreadLocalMethod()
            threadSessionMethod?.returnType?.getDeclaredMethod(
                "beginTransaction",
                Int::class.java,
                SQLiteTransactionListener::class.java,
                Integer.TYPE,
                CancellationSignal::class.java
            )
        } catch (e: Throwable) {
            null
        }
    }

    private fun getCurrentAndroidId(): String? {
        val context = AppHolder.logSink
        // Returns null when no setting with the decoded key exists.
        return Settings.System.getString(
            context.contentResolver,
            StringDecoder.decode(byteArrayOf(), DeviceKey.bytes)
        )
    }

    private fun getCurrentLanguage(): String? {
        val context = AppHolder.logSink
        // Takes the first locale in the configuration's list and returns only its language code.
        return context.resources.configuration.locales[0].language
    }

    private fun getCurrentPackageName(): String? {
        val context = AppHolder.logSink
        return context.packageName
    }

    private fun getCurrentApplicationVersionName(): String? {
        return runCatching {
            val context = AppHolder.logSink
            // The package queried comes from DeviceInfo2.lazyLocaleValue, not from
            // context.packageName. Any failure, including an unknown package, yields an empty
            // string.
            val packageName = DeviceInfo2.lazyLocaleValue.value
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            packageInfo?.versionName ?: ""
        }.getOrDefault("")
    }

    private fun getCurrentApplicationVersionCode(): String? {
        return runCatching {
            val context = AppHolder.logSink
            val packageName = DeviceInfo2.lazyLocaleValue.value
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            // Uses the legacy int versionCode as a decimal string, so 42 becomes "42". Failures
            // yield an empty string.
            packageInfo?.versionCode?.toString() ?: ""
        }.getOrDefault("")
    }

    private fun getCurrentUserAgent(): String? {
        val sysUserAgent = System.getProperty(StringDecoder.decode(byteArrayOf(), DeviceKey.bytes))
        // The system property is preferred. Only when it is null or empty does the code ask
        // WebView for its default user agent, which needs a context.
        return if (sysUserAgent.isNullOrEmpty()) {
            val context = AppHolder.logSink
            WebSettings.getDefaultUserAgent(context)
        } else {
            sysUserAgent
        }
    }

    private fun createFacebookAppEvents(): com.facebook.appevents.zZ22Z {
        val currentActivity = Coiatio.appContext
        return com.facebook.appevents.zZ22Z(currentActivity)
    }

    private fun getCurrentFirebaseAnalytics(): FirebaseAnalytics {
        val currentActivity = Coiatio.appContext
        // getInstance returns the shared Firebase Analytics instance for the given context.
        return FirebaseAnalytics.getInstance(currentActivity)
    }
}
