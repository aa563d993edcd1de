package com.zaldavik.drama

import android.app.Application
import android.content.pm.PackageManager
import java.util.LinkedHashMap

/*
 * The names DramaApplication's start of the attribution tracker uses for [AnalyticsTracker], its config
 * ([ResourceSpec]) and its store ([SharedPrefsCache]).
 */

/** The tracker's config: activity name, SDK settings and whether the second SDK starts. */
@Suppress("UNUSED_PARAMETER")
fun SlotBuildConfig(activityName: String?, primary: Settings2?, flags: Int): ResourceSpec =
    ResourceSpec(activityName, primary)

/** The tracker's store of link data ([SharedPrefsCache]). */
typealias TrackerStore = SharedPrefsCache

/** The flags of the activity query on API 33 and later: default activities only. */
object QueryFlags {
    @JvmStatic
    fun defaultOnly(): PackageManager.ResolveInfoFlags =
        PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
}

private var trackerApplication: Application? = null

/** The application the tracker was started in. */
internal var AnalyticsTracker.application: Application
    get() = checkNotNull(trackerApplication) { "the tracker has not been started" }
    set(value) {
        trackerApplication = value
    }

internal var AnalyticsTracker.config: ResourceSpec
    get() = filterConfig
    set(value) {
        filterConfig = value
    }

internal var AnalyticsTracker.ids: Set<String>
    get() = allowedParams
    set(value) {
        allowedParams = value
    }

/** The tracker's store, null before it was made. */
internal var AnalyticsTracker.store: SharedPrefsCache?
    get() = try {
        configStore
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
    set(value) {
        configStore = checkNotNull(value)
    }

internal var AnalyticsTracker.trackedActivities: Set<String>
    get() = excludedActivities
    set(value) {
        excludedActivities = value
    }

internal var AnalyticsTracker.lifecycleCallbacks: TrackerActivityCallbacks?
    get() = sessionState
    set(value) {
        sessionState = value
    }

internal var AnalyticsTracker.primaryStarted: Boolean
    get() = started
    set(value) {
        started = value
    }

internal var AnalyticsTracker.secondaryStarted: Boolean
    get() = ready
    set(value) {
        ready = value
    }

internal val AnalyticsTracker.callbacks
    get() = callback

/** Whether the tracker is switched off (the opposite of [AnalyticsTracker.enabled]). */
internal var AnalyticsTracker.suspended: Boolean
    get() = !enabled
    set(value) {
        enabled = !value
    }

val ResourceSpec.activityName: String?
    get() = label

val ResourceSpec.primary: Settings2?
    get() = config

val ResourceSpec.secondaryEnabled: Boolean
    get() = isEnabled

var SharedPrefsCache.ids: Set<String>
    get() = keySet
    set(value) {
        keySet = value
    }

fun SharedPrefsCache.load(id: String): DramaMeta? = loadEntry(id)

val SharedPrefsCache.entries: LinkedHashMap<String, DramaMeta>
    get() = memoryCache

/** The start of the local notification module ([SdkBootstrap]). */
typealias Bootstrap = SdkBootstrap

/** The ad network set up with the app id alone ([FacebookAdNetwork]). */
typealias SingleSlotConfig = FacebookAdNetwork

/** The default ad network, Google Mobile Ads ([AppInitializer2]). */
typealias DefaultSlotConfig = AppInitializer2

/** The install-referrer connection ([InstallReferrerFetcher]). */
typealias ConfigConnection = InstallReferrerFetcher

/** The ad slots of the app ([AdStyleDefaults]). */
object AdSlots {
    val splashAd: SlotConfig get() = AdStyleDefaults.SPLASH_AD
    val nativeAd: SlotConfig get() = AdStyleDefaults.NATIVE_AD
    val insertAd: SlotConfig get() = AdStyleDefaults.INSERT_AD
    val nativeAdSecondary: SlotConfig get() = AdStyleDefaults.NATIVE_AD_SECONDARY
    val splashAdAlias: SlotConfig get() = AdStyleDefaults.SPLASH_AD_ALIAS
    val nativeAdAliasTwo: SlotConfig get() = AdStyleDefaults.NATIVE_AD_ALIAS_TWO
    val nativeAdQuaternary: SlotConfig get() = AdStyleDefaults.NATIVE_AD_QUATERNARY
}

/** The attribution keys the start reads from the setup's key pair: the Adjust token and the AppsFlyer key are [TextPair.key]. */
val TextPair.adjustToken: String
    get() = key

val TextPair.appsFlyerKey: String
    get() = key

/** The Facebook app id ([TextPair.value]). */
val TextPair.fbAppId: String
    get() = value
