/*
 * Sets up the application process: attachBaseContext gives each secondary process its own WebView
 * data directory, and onCreate sets up a chain of SDKs and app-wide observers in a fixed order,
 * running that setup only in the main process. onCreate first publishes the instance into the
 * companion so that appContext and dramaRepository work for the code that follows. It then starts
 * the playlet, media and playback SDKs, activity trackers, a debug-only crash handler, status and
 * app-state observers, and finally calls initAdSdk. Many steps guard against repeated setup with
 * flags or compareAndSet on shared singletons. initAdSdk configures the ad SDK, prunes its stored
 * preferences, picks the ad mode, starts session tracking and, when the network is up, launches a
 * warmup coroutine.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio

import com.zaldavik.drama.applicationContext
import com.zaldavik.drama.isBlank
import com.zaldavik.drama.processName
import com.zaldavik.drama.scope
import com.zaldavik.drama.separator
import com.zaldavik.drama.startSdk
import com.zaldavik.drama.z2Zz5
import com.zaldavik.drama.AppGlobals
import com.zaldavik.drama.AppRuntime
import com.zaldavik.drama.BaseApplication
import com.zaldavik.drama.ContextProvider
import com.zaldavik.drama.FileUtils
import com.zaldavik.drama.LanguageManager
import com.zaldavik.drama.SdkBootstrap
import com.zaldavik.drama.SessionLifecycleCallbacks
import com.zaldavik.drama.StringUtils
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import android.text.TextUtils
import android.webkit.WebView
import androidx.work.WorkManager
import com.appsflyer.internal.ZZZ55
import com.bytedance.sdk.shortplay.api.PSSDK
import com.facebook.applinks.z2z5Z
import com.facebook.applinks.z2zz
import com.facebook.internal.Z2z
import com.zaldavik.drama.ActivityCallbacks
import com.zaldavik.drama.ActivityRegistry
import com.zaldavik.drama.ActivityStack
import com.zaldavik.drama.ActivityTracker
import com.zaldavik.drama.AdInitCallback
import com.zaldavik.drama.AdLoader
import com.zaldavik.drama.AdMode
import com.zaldavik.drama.AdPreferences
import com.zaldavik.drama.AdSdk
import com.zaldavik.drama.AdSdkOptions
import com.zaldavik.drama.AdStringKey
import com.zaldavik.drama.AdWarmup
import com.zaldavik.drama.AdWarmupTask
import com.zaldavik.drama.AppDatabase
import com.zaldavik.drama.AppContextHolder
import com.zaldavik.drama.AppStateCalculator
import com.zaldavik.drama.AppStateCallback
import com.zaldavik.drama.AppStateListener
import com.zaldavik.drama.AppStateObservers
import com.zaldavik.drama.AppStringKey
import com.zaldavik.drama.BackgroundExecutor
import com.zaldavik.drama.BuildInfo
import com.zaldavik.drama.CommonUtils
import com.blankj.utilcode.util.Utils
import com.zaldavik.drama.Counter
import com.zaldavik.drama.CrashHandler
import com.zaldavik.drama.DramaApplication
import com.zaldavik.drama.DefaultHandler
import com.zaldavik.drama.DefaultSessionListener
import com.zaldavik.drama.DeferredStateListener
import com.zaldavik.drama.StartupTracker
import com.zaldavik.drama.FirstLaunchHandler
import com.zaldavik.drama.IdFetcher
import com.zaldavik.drama.LocaleManager
import com.zaldavik.drama.Logger2
import com.zaldavik.drama.MediaSdk
import com.zaldavik.drama.MediaSdkConfig
import com.zaldavik.drama.MediaSdkCore
import com.zaldavik.drama.MediaSdkInitTask
import com.zaldavik.drama.MediaSdkListener
import com.zaldavik.drama.MediaSdkResult
import com.zaldavik.drama.MediaStringKey
import com.zaldavik.drama.ObserverAdapter
import com.zaldavik.drama.PlaybackInitializer
import com.zaldavik.drama.PlaybackInterceptor
import com.zaldavik.drama.PlaybackInterceptorConfig
import com.zaldavik.drama.PlaybackManager
import com.zaldavik.drama.PlaybackOptions
import com.zaldavik.drama.PlaybackSettings
import com.zaldavik.drama.PlaybackStorage
import com.zaldavik.drama.PlaySdkInitCallback
import com.zaldavik.drama.PlayletSdk
import com.zaldavik.drama.PlayletWarmupTask
import com.zaldavik.drama.ResumeCallback
import com.zaldavik.drama.ScopeExceptionHandler
import com.zaldavik.drama.SdkInitializer
import com.zaldavik.drama.ServiceRegistry
import com.zaldavik.drama.ActivityLifecycleTracker
import com.zaldavik.drama.SessionTracker
import com.zaldavik.drama.StatusMonitor
import com.zaldavik.drama.StatusObserverCallback
import com.zaldavik.drama.Storage
import com.zaldavik.drama.StringCipher
import com.zaldavik.drama.TickTask
import java.io.File
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.ovebistr.Segrargu

/**
 * Open so it can be subclassed, but onCreate is final, so subclasses cannot change the startup
 * order.
 */
open class Coiatio : BaseApplication() {
    /**
     * Kotlin's default lazy is synchronized, so Segrargu.create runs at most once, on the first
     * read of value, even if several threads race for it.
     */
    @JvmField
    val lazyInit: Lazy<Any?> = lazy { Segrargu.create(this) }

    /** [lazyInit] as the Room database it opens. */
    @Suppress("UNCHECKED_CAST")
    val lazyDb: Lazy<Segrargu> get() = lazyInit as Lazy<Segrargu>

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope, and
     * Dispatchers.IO runs the launched blocks on the shared IO thread pool.
     */
    @JvmField
    val appScope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + ScopeExceptionHandler(CoroutineExceptionHandler.Key)
    )

    companion object {
        // Assigned at the top of onCreate; reading appContext or dramaRepository before that
        // throws UninitializedPropertyAccessException.
        lateinit var instance: Coiatio

        // Returns the Application object itself, so it is valid for the whole process lifetime.
        val appContext: Context get() = instance

        /** The DAO of the app's Room database, which lazyInit opens once. */
        val dramaRepository: AppDatabase get() = (instance.lazyInit.value as Segrargu).getDao()
    }

    /**
     * Runs before onCreate. When base is null, the WebView step is skipped, but the holder is
     * still set and super is still called.
     */
    public override fun attachBaseContext(base: Context?) {
        base?.let {
            // Secondary processes get their own WebView data directory
            AppRuntime.processName()?.takeIf { p -> p.isNotEmpty() && p != it.packageName }?.let { p ->
                val key = AppStringKey.KEY
                try {
                    // The suffix is the process name with every occurrence of one decoded
                    // substring replaced by another.
                    val suffix = p.replace(
                        StringCipher.decode(byteArrayOf(85), key),
                        StringCipher.decode(byteArrayOf(), key)
                    )
                    Logger2.logger.log(StringCipher.decode(byteArrayOf(), key))
                    StringCipher.decode(byteArrayOf(), key)
                    // WebView throws IllegalStateException if the suffix is set after WebView is
                    // already in use in this process. The catches below swallow it and any other
                    // Exception, so startup continues.
                    WebView.setDataDirectorySuffix(suffix)
                } catch (e: IllegalStateException) {
                    Logger2.logger.log(StringCipher.decode(byteArrayOf(), key))
                    StringCipher.decode(byteArrayOf(), key)
                } catch (e: Exception) {
                    Logger2.logger.log(StringCipher.decode(byteArrayOf(), key))
                    StringCipher.decode(byteArrayOf(), key)
                }
            }
        }
        AppContextHolder.application = this
        super.attachBaseContext(base)
    }

    final override fun onCreate() {
        // Set before super.onCreate, so the companion accessors already work while
        // BaseApplication.onCreate runs.
        instance = this
        super.onCreate()
        // Everything below runs only in the main process
        if (ContextProvider.context().packageName != AppRuntime.processName()) return

        val key = AppStringKey.KEY
        val tag = StringCipher.decode(byteArrayOf(), key)
        // Runs on every main-process start, so work enqueued under this tag by an earlier run is
        // cancelled before anything new is scheduled.
        WorkManager.getInstance(this).cancelAllWorkByTag(tag)

        ContextProvider.init(this)
        StringCipher.decode(byteArrayOf(), key)
        SdkBootstrap.startSdk(this, false)

        // The playlet SDK is set up only when enabled and not yet initialized. The flag is set
        // before the work, so a second pass skips this block even if init is still running.
        if (!PlayletSdk.enabled) StringCipher.decode(byteArrayOf(), key) else if (!PlayletSdk.initialized) {
            PlayletSdk.initialized = true
            val appId = StringCipher.decode(byteArrayOf(), key)
            val securityKey = StringCipher.decode(byteArrayOf(), key)
            val vodAppId = StringCipher.decode(byteArrayOf(), key)
            val licensePath = StringCipher.decode(byteArrayOf(), key)
            StringCipher.decode(byteArrayOf(), key)
            StringCipher.decode(byteArrayOf(), key)
            StringCipher.decode(byteArrayOf(), key)
            StringCipher.decode(byteArrayOf(), key)
            // The builder takes the four decoded values: app id, VOD app id, security key and the
            // asset path of the license.
            val config = PSSDK.Config.Builder()
                .appId(appId)
                .vodAppId(vodAppId)
                .securityKey(securityKey)
                .licenseAssertPath(licensePath)
                .build()
            PSSDK.init(AppGlobals.applicationContext(), config, PlaySdkInitCallback())
            PSSDK.setEligibleAudience(true)
            AppRuntime.scope().launch(block = PlayletWarmupTask(2, null))
        }

        if (!MediaSdk.enabled) StringCipher.decode(byteArrayOf(), key) else {
            val m = MediaSdkConfig().apply { third = StringCipher.decode(byteArrayOf(), key); fourth = StringCipher.decode(byteArrayOf(), key); second = StringCipher.decode(byteArrayOf(), key); first = StringCipher.decode(byteArrayOf(), key) }
            val ua = MediaSdkConfig().apply { third = m.third; first = m.first; second = m.second; fourth = m.fourth }
            val context = AppGlobals.applicationContext()
            val mediaKey = MediaStringKey.KEY
            val mc = MediaSdkListener(); val st = MediaSdkCore.state
            // State 0 means not started. The first caller moves it to 1 and does the setup. A
            // later pass that finds 2 only gets INITIALIZED dispatched, and one that finds 1 does
            // nothing.
            if (st.compareAndSet(0, 1)) {
                if (context == null) MediaSdkCore.notifyError(MediaSdkResult(-1, StringCipher.decode(byteArrayOf(), mediaKey)))
                else {
                    MediaSdkCore.context = context
                    // Prefers the context's applicationContext when it is non-null, keeping the
                    // plain context otherwise.
                    context.applicationContext?.let { MediaSdkCore.context = it }
                    MediaSdkCore.listeners.add(mc)
                    // All four config values are required
                    if (TextUtils.isEmpty(ua.third)) {
                        MediaSdkCore.notifyError(MediaSdkResult(-1, StringCipher.decode(byteArrayOf(), mediaKey)))
                    } else if (TextUtils.isEmpty(ua.fourth)) {
                        MediaSdkCore.notifyError(MediaSdkResult(-1, StringCipher.decode(byteArrayOf(), mediaKey)))
                    } else if (TextUtils.isEmpty(ua.second)) {
                        MediaSdkCore.notifyError(MediaSdkResult(-1, StringCipher.decode(byteArrayOf(), mediaKey)))
                    } else if (TextUtils.isEmpty(ua.first)) {
                        MediaSdkCore.notifyError(MediaSdkResult(-1, StringCipher.decode(byteArrayOf(), mediaKey)))
                    } else {
                        MediaSdkCore.config = ua
                        StringCipher.decode(byteArrayOf(), mediaKey)
                        context.packageName
                        StringCipher.decode(byteArrayOf(), mediaKey)
                        StringCipher.decode(byteArrayOf(), mediaKey)
                        StringCipher.decode(byteArrayOf(), mediaKey)
                        StringCipher.decode(byteArrayOf(), mediaKey)
                        StringCipher.decode(byteArrayOf(), mediaKey)
                        BackgroundExecutor.executor.submit(MediaSdkInitTask(StringCipher.decode(byteArrayOf(), mediaKey)))
                    }
                }
            } else if (st.get() == 2) MediaSdkListener.dispatch(MediaSdkResult.INITIALIZED)

            // Both flags are set whatever branch ran above, including the error paths and the
            // already-started case.
            MediaSdk.initialized = true
            StringCipher.decode(byteArrayOf(), mediaKey)
            MediaSdkCore.started = true
        }
        LanguageManager.refreshLanguages()

        StringCipher.decode(byteArrayOf(), key)
        val b = PlaybackInterceptorConfig()
        val interceptor = PlaybackInterceptor(b)
        val builder = Z2z(4)
        builder.z2z5Z = PlaybackOptions()
        builder.zZ5Z2 = PlaybackStorage()
        builder.zZ5Z5 = interceptor
        builder.z2Z5z = BuildInfo.isDebug()
        // The options, storage and interceptor set on the builder are copied into config, and
        // config alone is handed to PlaybackInitializer.
        val config = z2z5Z()
        config.zz5z2 = builder.z2z5Z as PlaybackOptions
        config.Z2Z_2 = builder.zZ5Z2 as PlaybackStorage
        config.ZZz55 = builder.zZ5Z5 as PlaybackInterceptor
        val initializer = PlaybackInitializer.instance
        // Double-checked locking: the outer check skips the lock once setup is done, and the inner
        // check stops a second thread that waited on the lock from repeating it.
        if (!PlaybackInitializer.initialized) {
            synchronized(initializer) {
                if (!PlaybackInitializer.initialized) {
                    try {
                        PlaybackInitializer.context = applicationContext
                        PlaybackInitializer.config = config
                        PlaybackManager.instance.init(applicationContext, config.zz5z2 as PlaybackOptions)
                        // Set only after PlaybackManager.init returns. If init throws, the flag
                        // stays false, so a later run of this block tries again.
                        PlaybackInitializer.initialized = true
                    } catch (e: Exception) {
                        // Initialization failures are ignored
                    }
                }
            }
        }

        Logger2.logger.log(PlaybackSettings.initMessage)
        StringCipher.decode(byteArrayOf(), key)
        val tracker = ActivityTracker.instance
        StringCipher.decode(byteArrayOf(), key)
        // compareAndSet lets only the first caller register the tracker, so it is never added
        // twice.
        if (ActivityTracker.registered.compareAndSet(false, true)) {
            registerActivityLifecycleCallbacks(tracker)
        }

        // Debug builds write crash reports to a "crash" folder
        if (BuildInfo.isDebug()) {
            val separator = FileUtils.separator
            var path = ""
            if (CommonUtils.isBlank("")) {
                // Uses the external files directory when storage is "mounted" and that directory
                // exists. Otherwise it uses the internal filesDir, and either way it appends crash
                // plus a trailing separator.
                path = if ("mounted" == Environment.getExternalStorageState()
                    && ContextProvider.context().getExternalFilesDir(null) != null
                )
                    "${ContextProvider.context().getExternalFilesDir(null)}${separator}crash$separator"
                else
                    "${ContextProvider.context().filesDir}${separator}crash$separator"
            } else if (!"".endsWith(separator)) {
                path = StringUtils.concat("", separator)
            }
            // Replaces the default handler for every thread in the process, so uncaught exceptions
            // anywhere reach CrashHandler.
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(path, 0))
        }

        StatusMonitor.start()
        val liveData = StatusMonitor.liveData
        val statusCallback = StatusObserverCallback(9)
        liveData.z2Zz5(ObserverAdapter(statusCallback))
        // refresh comes after the observer is attached through the adapter.
        StatusMonitor.refresh()

        // The Timer thread is not a daemon (false). TickTask runs immediately and then every 1000
        // ms for as long as the process lives.
        Timer(StringCipher.decode(byteArrayOf(), key), false).schedule(TickTask(), 0L, 1000L)

        val ref = Ref.IntRef()
        val holder = Ref.ObjectRef<AppStateCalculator>()
        // The calculator shares an int counter and a holder that points back to itself. The holder
        // is filled after construction because the object cannot refer to itself while it is being
        // built.
        val calculator = AppStateCalculator(12, ref, holder)
        holder.element = calculator
        AppStateObservers.register(calculator)
        AppStateObservers.register(AppStateCallback(19))
        AppStateObservers.listeners.add(AppStateListener(1))

        registerActivityLifecycleCallbacks(ActivityCallbacks.callbacks.value as Application.ActivityLifecycleCallbacks)
        registerActivityLifecycleCallbacks(ActivityRegistry)
        val c = Storage.preferences()
        val k = StringCipher.decode(byteArrayOf(), key)
        // The flag is read with default false, so a missing key counts as false and installs the
        // deferred listener. The Boolean cast throws if read returns another type.
        if (!(c.read(false, k) as Boolean)) {
            val listener = DeferredStateListener(10)
            FirstLaunchHandler.listener = listener
            AppStateObservers.pendingListeners.add(listener)
        }

        val aa5 = ResumeCallback.instance
        val stack = ActivityStack.instance
        val activity: Activity? = ActivityStack.currentActivity
        // Only when an activity is already current is the work posted to the UI thread, with the
        // stack, that activity and the resume callback.
        if (activity != null) {
            CommonUtils.runOnUiThread(z2zz(stack, activity, aa5, 8))
        }

        ServiceRegistry.handler = DefaultHandler()
        // Called last, so ad setup sees everything above already in place.
        initAdSdk()
    }

    /**
     * Can be called again. Once AdSdk.initialized is true, a call only tracks event 300006 and
     * returns before touching any state.
     */
    fun initAdSdk() {
        val key = AppStringKey.KEY
        // An empty or non-numeric decoded value gives a timeout of 0.
        val timeout = StringCipher.decode(byteArrayOf(), key).toLongOrNull() ?: 0L
        val callback = AdInitCallback(8)
        val options = AdSdkOptions(
            this,
            StringCipher.decode(byteArrayOf(), key),
            StringCipher.decode(byteArrayOf(), key),
            StringCipher.decode(byteArrayOf(), key),
            StringCipher.decode(byteArrayOf(), key),
            timeout,
            callback
        )
        val adKey = AdStringKey.KEY
        if (AdSdk.initialized) {
            StringCipher.decode(byteArrayOf(), adKey)
            StringCipher.decode(byteArrayOf(), adKey)
            StartupTracker.track(
                300006,
                StringCipher.decode(byteArrayOf(), adKey) to StringCipher.decode(byteArrayOf(), adKey)
            )
            return
        }
        // The same options object is stored on both AdSdk and AdLoader, with tracking events
        // 300001 and 300002 recorded around those steps.
        AdSdk.options = options
        StartupTracker.track(300001)
        AdLoader.options = options
        AdLoader.configured = true
        StartupTracker.track(300002)

        // Drop the legacy key and every key with the stored prefix
        val editor: SharedPreferences.Editor = AdPreferences.prefs().edit().remove(AdPreferences.legacyKey)
        // The matching keys are collected first and removed through the editor. For a prefix "p_",
        // keys "p_a" and "x" would lose only "p_a". apply() commits all removals together, along
        // with the legacy key, and writes to disk asynchronously.
        val keys: Iterable<String> = AdPreferences.prefs().all.keys
        val matching = ArrayList<String>()
        for (prefKey in keys) {
            if (prefKey.startsWith(AdPreferences.keyPrefix)) {
                matching.add(prefKey)
            }
        }
        for (prefKey in matching) {
            editor.remove(prefKey)
        }
        editor.apply()

        StringCipher.decode(byteArrayOf(), adKey)
        Counter.entries.size
        StringCipher.decode(byteArrayOf(), adKey)
        StringCipher.decode(byteArrayOf(), adKey)
        val storedMode = AdPreferences.storedMode()
        val defaultMode = AdMode.DEFAULT
        // The stored mode is used only when both storedMode and savedMode differ from DEFAULT. For
        // example, stored X with saved DEFAULT gives DEFAULT.
        AdSdk.setMode(
            if (storedMode != defaultMode && AdPreferences.savedMode() != defaultMode) AdPreferences.storedMode() else defaultMode
        )

        val id = AdPreferences.prefs().getString(AdPreferences.idKey, "")
        // A null id counts as empty. The fetch starts only when the id is empty, and compareAndSet
        // limits it to one start per process.
        if ((id ?: "").length <= 0 && IdFetcher.started.compareAndSet(false, true)) {
            IdFetcher.executor.execute(ZZZ55(23))
        }
        StartupTracker.track(300003)

        val application = options.application
        // Only the check-and-set runs under the lock, and the callbacks are registered outside it.
        // At most one caller ever sees true.
        val shouldRegister = synchronized(SessionTracker.lock) {
            if (SessionTracker.callbacksRegistered) {
                false
            } else {
                SessionTracker.callbacksRegistered = true
                true
            }
        }
        if (shouldRegister) {
            application.registerActivityLifecycleCallbacks(SessionLifecycleCallbacks(5))
        }

        val sessionListener = DefaultSessionListener.instance
        if (StringCipher.decode(byteArrayOf(), adKey) != StringCipher.decode(byteArrayOf(), adKey)) {
            SessionTracker.listener = sessionListener
            SessionTracker.start()
        }
        SessionTracker.listener = sessionListener
        SessionTracker.start()
        // Set before the warmup steps, so any later initAdSdk call takes the early return at the
        // top.
        AdSdk.initialized = true
        StartupTracker.track(300004, StringCipher.decode(byteArrayOf(), adKey) to AdSdk.mode.name)
        StringCipher.decode(byteArrayOf(), adKey)
        StringCipher.decode(byteArrayOf(), adKey)
        StartupTracker.track(300005)
        if (!AdSdk.initialized) {
            StringCipher.decode(byteArrayOf(), adKey)
            StringCipher.decode(byteArrayOf(), adKey)
            StartupTracker.track(300007)
            return
        }
        // With no network, the pending flag is set and AdLoader.current() is called. Event 300008
        // is tracked and the method returns without launching the warmup.
        if (!AdWarmup.network.isAvailable()) {
            AdWarmup.pending.set(true)
            StringCipher.decode(byteArrayOf(), adKey)
            AdLoader.current()
            StartupTracker.track(300008)
            return
        }
        // Reached only with the network available. The warmup runs in AdWarmup's own scope, not in
        // appScope.
        AdWarmup.scope.launch(block = AdWarmupTask(2, null))
    }
}
