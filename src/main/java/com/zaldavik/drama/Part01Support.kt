package com.zaldavik.drama

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.android.gms.tasks.Task
import j.drama.play.jowosdk.entity.response.DramaInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity

/*
 * Members the files of the app core call under names their classes don't declare: each forwards to
 * the declaration that does the work.
 */

/** The label of the drama's content source, in the form the trace reports call it. */
fun DramaSummary.sourceLabel(): String = sourceLabel

fun DramaSummary.hasTagline(): Boolean = hasTagline

fun DramaSummary.cachedDramaInfo(): DramaInfo? = getCachedDramaInfo()

fun DramaSummary.cachedShortPlay(): ShortPlay? = getCachedShortPlay()

fun DramaSummary.resolveCachedDramaInfo(): DramaInfo? = getCachedDramaInfo()

fun DramaSummary.getCoverUrl(): String = coverUrl

/** The app's event reports under the name the trace helper uses ([StartupTracker]). */
object ShortPlayLibHelper {
    @JvmStatic
    fun logInternal(name: String, vararg params: Pair<String, Any?>) = StartupTracker.trackEvent(name, *params)

    @JvmStatic
    fun startupTracker(): AdConfig7 = StartupTracker.getSettings()
}

/** Reports [event] for [summary] with a number ([ProcessTraceHelper.reportIntValue]). */
fun ProcessTraceHelper.reportEventWithCode(event: String, code: Int, summary: DramaSummary?) =
    ProcessTraceHelper.reportIntValue(event, code, summary)

/** Whether Player D opened from a highlight clip. */
var LatenlatActivity.highLight: Boolean
    get() = isHighLight
    set(value) {
        isHighLight = value
    }

/** A drama of the JOWO SDK as the player fragment's argument (JSON). */
object DramaInfoSerializer {
    @JvmStatic
    fun serialize(info: DramaInfo?): String = GsonHolder.toJson(info)
}

/** The Google Mobile Ads gate's work, called on its class ([CoroutineGate.instance] does it). */
suspend fun CoroutineGate.Companion.processWithRetry(key: String, value: String, count: Int): Any? =
    instance.processWithRetry(key, value, count)

suspend fun CoroutineGate.Companion.handle(key: String, value: String): Any? = instance.handle(key, value)

suspend fun CoroutineGate.Companion.dispatch(key: String, value: String): Any? = instance.dispatch(key, value)

suspend fun CoroutineGate.Companion.checkAndSend(key: String, value: String): Any? = instance.checkAndSend(key, value)

var CoroutineGate.Companion.isReady: Boolean
    get() = initialized
    set(value) {
        initialized = value
    }

val CoroutineGate.Companion.readyChannel: ReadyChannel
    get() = ReadyChannel(readySignal)

/** The gate's ready signal as the initializer completes it: completing it once marks the gate ready. */
class ReadyChannel(private val signal: CompletableDeferred<Boolean>) {
    val isCompleted: Boolean
        get() = signal.isCompleted

    @Suppress("UNUSED_PARAMETER")
    fun complete(value: Unit): Boolean = signal.complete(true)
}

/** Starts the Google Mobile Ads SDK ([initializeMobileAds]). */
fun MobileAdsInitializer(context: Context) = context.initializeMobileAds()

/** Waits for a Play services task ([await]). */
suspend fun <T> DimensionUtils.awaitTask(task: Task<T>): T = task.await()

fun NativeAdHelper.primeCipherLite() = primeCipherAlt()

/** The remote settings ([StartupTracker.getSettings]). */
val AppContextProvider.settings: AdConfig7
    get() = StartupTracker.getSettings()

/** The request's method and URL under the cache policy's names. */
val Request.kind: String
    get() = method

val Request.target: HttpUrl
    get() = url

val HttpUrl.label: String
    get() = urlString

fun HttpUrl.path(): String = path

/** The text helpers of [ListUnwrapper.firstMatch]. */
object PrefixHelper {
    @JvmStatic
    fun prefix(first: String, second: String, value: String, builder: StringBuilder): String =
        builder.append(first).append(second).append(value).toString()
}

object SuffixHelper {
    @JvmStatic
    fun append(first: String, second: String, builder: StringBuilder): String = builder.append(first).append(second).toString()
}

/** The main thread's handler. */
object SchedulingHelper {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
}

/** The name a scene entry reports under. */
val ItemCallback2.eventName: String
    get() = name

/** The notification channel of a scene entry ([CoroutineHub.lookupProvider]). */
object NotificationTargets {
    @JvmStatic
    fun resolve(item: ItemCallback2): NotifyChannel = CoroutineHub.lookupProvider(item)
}

/** The content SDK start's exception handler ([ScopeExceptionHandler]). */
typealias SdkExceptionHandler = ScopeExceptionHandler

/** The app-wide coroutine scope. */
val CrashLogHelper.Companion.appScope: CoroutineScope
    get() = getAppScope()

/** Loads the video engine's licence in the background ([PreloadAppLambda]). */
suspend fun initMediaContext(appInstance: Application) = PreloadAppLambda(appInstance)()

/** The app's logger under its other name. */
typealias Logger5 = Logger2
