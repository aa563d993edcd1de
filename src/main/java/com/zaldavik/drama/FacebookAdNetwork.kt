/*
 * Connects Facebook Audience Network to the app's AdAdapter interface. initialize2 fills shared
 * global state (SDK config, preferences, package details, device and remote ids) and then starts
 * Audience Network, reporting the outcome through its callback and a shared deferred. The
 * interstitial, rewarded and native loads suspend the caller on a cancellable coroutine whose
 * continuation is wrapped in an AdLoadResultCallback. Each load builds show parameters, passes
 * them to runMapCoroutine and then hands a format-specific loader to AdDispatcher. Banners take
 * the same path but answer through a plain callback instead of suspending.
 */
package com.zaldavik.drama

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.text.TextUtils
import com.facebook.ads.AudienceNetworkAds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * appId is this network's own application id and is stored as SdkConfig.networkAppId, apart from
 * the id and key taken from AdPreloader.
 */
class FacebookAdNetwork(val appId: String) : AdAdapter {

    // Ad network served by this adapter
    override val config = AdSourceType.DEFAULT

    override fun initialize2(context: HostContext, callback: (Boolean) -> Unit) {
        val sdkAppId: String = AdPreloader.appId
        val sdkAppKey: String = AdPreloader.appKey
        val config = SdkConfig()
        config.appId = sdkAppId
        config.appKey = sdkAppKey
        config.networkAppId = appId
        // PrefsStore2.prefs must be assigned here, before the PrefsStore2.getString reads below;
        // mode 0 is Context.MODE_PRIVATE.
        PrefsStore2.prefs = context.applicationContext.getSharedPreferences(PrefsStore2.prefsName, 0)
        AppConfig2.appContext = context.applicationContext
        AppConfig2.config = config
        AppConfig2.packageName = context.packageName
        // A failed package lookup is only logged, and a null versionName is skipped, so
        // AppConfig2.versionName keeps whatever value it held before.
        try {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val versionName = packageInfo.versionName
            if (versionName != null) {
                AppConfig2.versionName = versionName
            }
            packageInfo.longVersionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Use the known device id at once; otherwise restore it from preferences and refresh it in the background
        val onDeviceId = SwitchFunction2(23)
        if (!TextUtils.isEmpty(AppConfig2.appToken)) {
            onDeviceId.invoke(AppConfig2.appToken, AppConfig2.retryCount)
        } else {
            val deviceIdKey: String = StringDecoder.xorDecode(byteArrayOf(), PrefsKeyBytes.keyBytes)
            val savedDeviceId = PrefsStore2.getString(deviceIdKey, AppConfig2.appToken)
            if (!TextUtils.isEmpty(savedDeviceId)) {
                AppConfig2.appToken = savedDeviceId
                onDeviceId.invoke(savedDeviceId, AppConfig2.retryCount)
            }
            // The thread starts even when a saved id was restored just above, and onDeviceId is
            // handed to it as well, so the saved id is in use before the thread runs.
            val fetcher = SwitchRunnable(25, context, onDeviceId)
            Thread(fetcher).start()
        }

        // Restore the remote id from preferences, or fetch it once if it is missing
        val remoteIdKey: String = StringDecoder.xorDecode(byteArrayOf(), PrefsKeyBytes.keyBytes)
        val savedRemoteId = PrefsStore2.getString(remoteIdKey, AppConfig2.remoteId)
        if (savedRemoteId != null && savedRemoteId.length != 0) {
            AppConfig2.remoteId = savedRemoteId
        } else {
            val appContext: Context? = AppConfig2.appContext
            // The flag is set before the task launches, so a later initialize2 call does not
            // launch a second fetch while the flag stays set.
            if (appContext != null && !AppConfig2.isFetchingRemoteId) {
                AppConfig2.isFetchingRemoteId = true
                AdDispatcher.launchTask(RemoteIdFetchTask(appContext, null))
            }
        }

        AudienceNetworkState.appContext = context.applicationContext
        // If the SDK is already initialized, no listener is registered, so the else branch marks
        // the state ready, completes initDeferred only if an earlier call has not already done so,
        // and reports success synchronously.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.buildInitSettings(context).withInitListener(AudienceInitListener(callback)).initialize()
        } else {
            AudienceNetworkState.isInitialized = true
            val deferred: CompletableDeferred<Unit> = AudienceNetworkState.initDeferred
            if (!deferred.isCompleted) {
                deferred.complete(Unit)
            }
            callback(true)
        }
        // This line runs in both branches as soon as initialization has been started, without
        // waiting for it to finish.
        AbstractHolderBase.settings = AppSettings(1)
    }

    /**
     * The coroutine stays suspended until resultCallback resumes the continuation, and the show
     * parameters are sent before the load task is launched.
     */
    override suspend fun loadInterstitialAd(request: AdRequest2): Any? =
        suspendCancellableCoroutine<Any?> { continuation ->
            val resultCallback = AdLoadResultCallback(continuation, request, 0)
            val format = AdType.INTERSTITIAL
            val placementId = request.placementId
            val ratio = request.ratio
            val params = AdEventTracker.buildAdShowParams(placementId, format, ratio)
            StringUtils.runMapCoroutine(params, null)
            val loader = InterstitialLoader(placementId, ratio, resultCallback)
            AdDispatcher.launchTask(LoadAdTask(placementId, ratio, loader, null))
        }

    /**
     * Same flow as the interstitial load; only the format, the loader class and the third
     * AdLoadResultCallback argument (2 here, 0 and 1 elsewhere) differ.
     */
    override suspend fun loadRewardedAd(request: AdRequest2): Any? =
        suspendCancellableCoroutine<Any?> { continuation ->
            val resultCallback = AdLoadResultCallback(continuation, request, 2)
            val format = AdType.REWARDED
            val placementId = request.placementId
            val ratio = request.ratio
            val params = AdEventTracker.buildAdShowParams(placementId, format, ratio)
            StringUtils.runMapCoroutine(params, null)
            val loader = RewardedLoader(placementId, ratio, resultCallback)
            AdDispatcher.launchTask(LoadAdTask(placementId, ratio, loader, null))
        }

    // This network answers with an error result instead of an ad
    override suspend fun createNativeAd(request: AdRequest2): Any? {
        // The error is paired with the request's placementId in a ResourceKey and returned at
        // once, without suspending.
        val errorCode = AdErrorCode.UNSUPPORTED
        val message: String = StringDecoder.xorDecode(byteArrayOf(), KeyBytes3.keyBytes)
        val error = SspAdErrors(errorCode, message)
        val placementId = request.placementId
        return ResourceKey(placementId, error)
    }

    override suspend fun loadNativeAd(request: AdRequest2): Any? =
        suspendCancellableCoroutine<Any?> { continuation ->
            val resultCallback = AdLoadResultCallback(continuation, request, 1)
            val format = AdType.NATIVE
            val placementId = request.placementId
            val ratio = request.ratio
            val params = AdEventTracker.buildAdShowParams(placementId, format, ratio)
            StringUtils.runMapCoroutine(params, null)
            val loader = NativeLoader(placementId, ratio, resultCallback)
            AdDispatcher.launchTask(LoadAdTask(placementId, ratio, loader, null))
        }

    /**
     * The placement id comes from channelId, and the Application and priority are passed on to
     * BannerLoader; the result reaches the caller through MultiBranchFunction wrapping callback.
     */
    override fun loadBannerAd(request: CacheConfig2, callback: ResultContinuationCallback) {
        val resultCallback = MultiBranchFunction(1, request, callback)
        val format = AdType.BANNER
        val placementId = request.channelId
        val ratio = request.ratio
        val params = AdEventTracker.buildAdShowParams(placementId, format, ratio)
        StringUtils.runMapCoroutine(params, null)
        val priority = request.priority
        val application: Application = request.application
        val loader = BannerLoader(placementId, ratio, application, priority, resultCallback)
        AdDispatcher.launchTask(LoadAdTask(placementId, ratio, loader, null))
    }

    /**
     * Both arguments are ignored, and the result is always the string "102".
     */
    override fun getSdkVersion(holder: AdHolder, extra: Any?): String {
        val sdk = 102
        return sdk.toString()
    }
}
