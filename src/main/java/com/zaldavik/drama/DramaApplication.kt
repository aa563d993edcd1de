/*
 * Startup wiring for the app's main process: initConfig builds the ad-slot, storage and
 * attribution settings and passes them to startSdks, and then onCreate sets up tracker state,
 * scenes, tabs and callbacks before it calls Bootstrap.init. onCreate calls initConfig first, and
 * initConfig itself calls super.onCreate, so the framework hook runs before anything else. Both
 * onCreate and startSdks return early unless AppContext.application.packageName equals
 * AppsFlyerKeys.appId(). Most state lives in shared singletons such as AnalyticsTracker,
 * DeferredRegistry, PermissionChecker2 and AppRuntimeUtils. Each block is guarded by its own
 * initialized, ready or started flag, so a second pass skips setup that already ran.
 */
package com.zaldavik.drama

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.adjust.sdk.samsung.AdjustSamsungReferrer
import com.adjust.sdk.vivo.AdjustVivoReferrer
import com.adjust.sdk.xiaomi.AdjustXiaomiReferrer
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity

/**
 * Declared abstract, so the framework can only create it through a concrete subclass; all of the
 * startup work runs from onCreate.
 */
abstract class DramaApplication : Application() {

    override fun onCreate() {
        // initConfig returns early in non-main processes, but onCreate still continues afterwards;
        // the package check on the next lines is the only gate here.
        initConfig()
        val applicationScope = AppContextProvider.componentLazy
        // If this check fails, the tracker setup, the scene and tab registration and
        // Bootstrap.init are all skipped.
        if (AppContext.application.packageName != AppsFlyerKeys.appId()) return
        ApmState.application = this
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        // The preferences file is named after the package and opened in private mode; later code
        // reads it through AppRuntimeUtils.
        AppRuntimeUtils.preferences = this.getSharedPreferences(this.packageName, Context.MODE_PRIVATE)
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        val trackerConfig = SlotBuildConfig(
            StringDecoder.decode(byteArrayOf(), AppStringKey.key),
            Settings2(StringDecoder.decode(byteArrayOf(), AppStringKey.key)),
            10,
        )

        // Only trimmed, non-blank tracker ids are used
        val trackerIds = arrayOf(TrackerIds.primaryId, TrackerIds.secondaryId)
        // Ids are trimmed, blank ones are dropped, and toSet removes duplicates. For example, "
        // abc " and "abc" become {"abc"}, and two blank ids give an empty set.
        val idList = ArrayList<String>()
        for (id in trackerIds) {
            val trimmed = id.trim()
            if (trimmed.isNotBlank()) {
                idList.add(trimmed)
            }
        }
        val ids = idList.toSet()
        // With no usable ids, none of the AnalyticsTracker fields are assigned and its initialized
        // flag is not set.
        if (ids.isEmpty()) {
            StringDecoder.decode(byteArrayOf(), TrackerStringKey.key)
        } else {
            AnalyticsTracker.application = this
            AnalyticsTracker.config = trackerConfig
            AnalyticsTracker.ids = ids
            // The store is created only once and then reused, so a repeated call keeps the entries
            // it already holds.
            if (AnalyticsTracker.store == null) {
                AnalyticsTracker.store = TrackerStore(this)
            }
            val store = AnalyticsTracker.store!!
            // The ids and the loaded entries are updated under the store's lock. An id whose load
            // returns null leaves any existing entry untouched, because entries is never cleared.
            synchronized(store) {
                store.ids = ids
                for (id in ids) {
                    val entry = store.load(id)
                    if (entry != null) {
                        store.entries[id] = entry
                    }
                }
            }

            // Turns activityName into a fully qualified class name. A name that starts with the
            // decoded prefix gets the package name prepended with no separator. A name with no dot
            // gets the package plus a dot, so "Main" in package com.x becomes "com.x.Main". Any
            // other name is kept as it is.
            var activityName = trackerConfig.activityName
            val trackedActivities: Set<String>
            if (activityName != null && activityName.isNotBlank()) {
                if (activityName.startsWith(StringDecoder.decode(byteArrayOf(), TrackerStringKey.key))) {
                    activityName = packageName + activityName
                } else if (!activityName.contains('.')) {
                    activityName = packageName + "." + activityName
                }
                trackedActivities = setOf(activityName)
            } else {
                // Fall back to the activities resolved for this package's own intent
                val intent = Intent(StringDecoder.decode(byteArrayOf(), TrackerStringKey.key))
                intent.addCategory(StringDecoder.decode(byteArrayOf(), TrackerStringKey.key))
                intent.setPackage(packageName)
                val pm = packageManager
                // On API 33 and above the flags-object overload of queryIntentActivities is used;
                // older releases take the integer MATCH_DEFAULT_ONLY flag.
                val resolved = if (Build.VERSION.SDK_INT >= 33) {
                    pm.queryIntentActivities(intent, QueryFlags.defaultOnly())
                } else {
                    pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                }
                // LinkedHashSet keeps the order in which activities were resolved and drops
                // duplicate names.
                val names = LinkedHashSet<String>()
                for (info in resolved) {
                    val name = info.activityInfo?.name
                    if (name != null) {
                        names.add(name)
                    }
                }
                // If nothing resolves, the launcher intent's component class is used instead. If
                // there is no launcher intent either, the tracked set is empty.
                trackedActivities = if (names.isEmpty()) {
                    pm.getLaunchIntentForPackage(packageName)?.component?.className?.let { setOf(it) } ?: emptySet()
                } else {
                    names
                }
            }
            AnalyticsTracker.trackedActivities = trackedActivities

            // The callbacks are registered only once, so running this block again does not deliver
            // each activity event twice.
            if (AnalyticsTracker.lifecycleCallbacks == null) {
                val lifecycleCallbacks = TrackerActivityCallbacks()
                AnalyticsTracker.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                AnalyticsTracker.lifecycleCallbacks = lifecycleCallbacks
            }

            val primaryConfig = AnalyticsTracker.config.primary
            val primaryStarted = AnalyticsTracker.primaryStarted
            val trackerCallbacks = AnalyticsTracker.callbacks
            // The primary SDK starts only if it has not started yet and its config has a non-blank
            // appKey.
            if (!primaryStarted && primaryConfig != null && primaryConfig.appKey.isNotBlank()) {
                val app = AnalyticsTracker.application
                val trackedIds = AnalyticsTracker.ids
                // A missing SDK on the classpath counts as "not started"; other errors too
                AnalyticsTracker.primaryStarted = runCatching {
                    StringDecoder.decode(byteArrayOf(), TrackerStringKey.key)
                    PrimaryTrackerSdk.start(app, primaryConfig, trackedIds, trackerCallbacks)
                    StringDecoder.decode(byteArrayOf(), TrackerStringKey.key)
                    true
                }.recoverCatching { error ->
                    if (error !is NoClassDefFoundError) throw error
                    StringDecoder.decode(byteArrayOf(), TrackerStringKey.key)
                    false
                }.getOrElse {
                    StringDecoder.decode(byteArrayOf(), TrackerStringKey.key)
                    false
                }
            }

            // Uses the same start-once pattern as the primary SDK, but it is gated on
            // secondaryEnabled instead of an app key.
            if (!AnalyticsTracker.secondaryStarted && AnalyticsTracker.config.secondaryEnabled) {
                val app = AnalyticsTracker.application
                AnalyticsTracker.secondaryStarted = runCatching {
                    StringDecoder.decode(byteArrayOf(), TrackerStringKey.key)
                    SecondaryTrackerSdk.start(app, trackerCallbacks)
                    StringDecoder.decode(byteArrayOf(), TrackerStringKey.key)
                    true
                }.recoverCatching { error ->
                    if (error !is NoClassDefFoundError) throw error
                    StringDecoder.decode(byteArrayOf(), TrackerStringKey.key)
                    false
                }.getOrElse {
                    StringDecoder.decode(byteArrayOf(), TrackerStringKey.key)
                    false
                }
            }

            // These flags are only set when at least one tracker id survived the filtering above.
            AnalyticsTracker.initialized = true
            AnalyticsTracker.suspended = false
            StringDecoder.decode(byteArrayOf(), TrackerStringKey.key)
            StringDecoder.decode(byteArrayOf(), TrackerStringKey.key)
        }

        // asSubclass throws ClassCastException unless SmelltioActivity extends Activity; the
        // checked class becomes CoroutineHub.hostClass below.
        val launchActivityClazz = SmelltioActivity::class.java.asSubclass(Activity::class.java)
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        val scenes = SceneCatalog.scenes()
        val tabs = listOf(TabDefaults.home)
        StartupCallback(11)
        val launchCallback = AppCallback(this, 2)
        val mainCallback = AppCallback(this, 3)
        val mainAction = AppAction(this, 0)
        val extraAction = AppAction(this, 1)
        val extraCallback = AppCallback(this, 4)
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        CoroutineHub.hostClass = launchActivityClazz

        // The list is cleared before it is refilled, so a second run replaces the scenes rather
        // than appending duplicates.
        SceneCatalog.registered.clear()
        SceneCatalog.registered.addAll(scenes)

        // Register only tabs whose id is not yet known
        val newTabs = ArrayList<TriggerType2>()
        // A tab is added only when no existing TriggerType2 has the same code; ALL_VALUES elements
        // are cast to TriggerType2 for the comparison.
        for (tab in tabs) {
            if (TriggerType2.ALL_VALUES.none { (it as TriggerType2).code == tab.code }) {
                newTabs.add(tab)
            }
        }
        TriggerType2.ALL_VALUES.addAll(newTabs)

        // Providers are keyed by scene id, so a later scene with the same id overwrites the
        // earlier entry.
        for (scene in scenes) {
            val entry = NotifyChannel(scene.id, scene.title, scene.icon)
            entry.extras = scene.extras
            CoroutineHub.providers[scene.id] = entry
        }
        // Binding ids start at 100 and follow the tab's position, so the single home tab gets
        // CacheContext(100, label, action). A code that already has a binding keeps it.
        tabs.forEachIndexed { index, tab ->
            if (!CoroutineHub.bindingsByType.containsKey(tab.code)) {
                CoroutineHub.bindingsByType[tab.code] = CacheContext(index + 100, tab.label, tab.action)
            }
        }

        val appCallbacks = AppCallbacks()
        appCallbacks.mainAction = mainAction
        appCallbacks.mainCallback = mainCallback
        appCallbacks.extraAction = extraAction
        appCallbacks.extraCallback = extraCallback
        appCallbacks.launchCallback = launchCallback
        appCallbacks.application = this
        // Bootstrap.init runs last, after the scene, tab, provider and callback state it may read
        // has been filled in.
        Bootstrap.init(this, appCallbacks)
    }

    /**
     * Calls super.onCreate() itself, so calling this method other than from onCreate would run the
     * framework hook a second time.
     */
    fun initConfig() {
        super.onCreate()
        val context = this.applicationContext
        val processName = Application.getProcessName()
        var currentProcess = ""
        if (processName != null && processName.isNotEmpty()) {
            currentProcess = processName.replace("", "").trim()
        }

        // Only the process whose name equals the package name continues. Helper processes return
        // here, right after super.onCreate.
        if (currentProcess.isEmpty() || currentProcess != context.packageName) {
            StringDecoder.decode(byteArrayOf(), SdkStringKey.key)
            return
        }

        val afId = this.resources.getString(R.string.fb_app_id)
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        val appId = StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        val googleScript = StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        val toponScript = StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        // Mode2 decides which ad adapters are used and in what order. A keeps only the paired
        // config and B only the single one; any other mode gets default, paired and single. That
        // order matters later, because startSdks fills DeferredRegistry.registry from these
        // adapters and a later adapter with the same key replaces an earlier one.
        val orderedAds: List<AdAdapter> = when (Mode2.INSTANCE) {
            Mode2.A -> listOf(PairedSlotConfig(googleScript, toponScript))
            Mode2.B -> listOf(SingleSlotConfig(appId))
            else -> listOf(DefaultSlotConfig(), PairedSlotConfig(googleScript, toponScript), SingleSlotConfig(appId))
        }

        val allAds = listOf(AdSlots.splashAd, AdSlots.nativeAd, AdSlots.insertAd,
            AdSlots.nativeAdSecondary, AdSlots.splashAdAlias, AdSlots.nativeAdAliasTwo, AdSlots.nativeAdQuaternary)
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)

        val additionalSlots = emptyList<ItemConfig>()
        // Each slot yields up to three records, one for each source, and listOfNotNull drops those
        // that createRecord returns as null. The seven slots therefore give at most 21 records.
        val slotConfigs = allAds.flatMap { sw ->
            listOfNotNull(
                AdRecordFactory.createRecord(sw, AdSourceType.ADMOB, sw.admobConfigId),
                AdRecordFactory.createRecord(sw, AdSourceType.TOPON, sw.toponConfigId),
                AdRecordFactory.createRecord(sw, AdSourceType.DEFAULT, sw.name),
            )
        }.let { configs ->
            when (Mode2.INSTANCE.ordinal) {
                1 -> configs.filter { it.source == AdSourceType.TOPON }
                2 -> configs.filter { it.source == AdSourceType.DEFAULT }
                else -> configs
            }
        }

        // distinctBy keeps the first record for each kind:source:id key, so two slots that share
        // the same kind, source and id collapse into one.
        val uniqueConfigs = (slotConfigs + additionalSlots).distinctBy { "${it.kind.name}:${it.source.name}:${it.id}" }

        val client = StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        val deviceId = StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        val user = StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        val platform = StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        val channel = StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        val version = InterstitialAdAdapter2()
        val storage = StorageSetup(orderedAds)
        val strategyMode = LoadStrategy.PRIMARY
        val expirationHours = ExpirationPolicy.STANDARD
        val suppressVideosAfterImage = ItemCallback(13)
        // Bundles the load strategy, the expiration policy, the deduplicated slot records and the
        // item callback into the network settings that startSdks reads.
        val network = SessionConfig(strategyMode, expirationHours, uniqueConfigs, suppressVideosAfterImage)
        val config = StringDecoder.decode(byteArrayOf(), AppStringKey.key)
        val fbConfig = TextPair(config, afId)
        val config1 = SdkSetup(this, client, deviceId, user, platform, channel, version, storage, network, fbConfig)
        // startSdks is reached only on this main-process path, before onCreate does its own
        // tracker setup.
        this.startSdks(config1)
    }

    /**
     * Each block below checks its own flag, so parts that already ran are skipped on a repeat call
     * while the rest still run.
     */
    fun startSdks(k: SdkSetup) {
        StringDecoder.decode(byteArrayOf(), AppStringKey.key)

        val applicationScope = AppContextProvider.componentLazy
        // This is the same package gate as in onCreate, applied again for callers that reach this
        // method directly.
        if (AppContext.application.packageName != AppsFlyerKeys.appId()) return
        StringDecoder.decode(byteArrayOf(), SdkStringKey.key)

        // All fields and the initialized flag are set before the check is queued on TaskRunner, so
        // the background check runs against the values stored here.
        k.channel.let { channel ->
            if (PermissionChecker2.initialized) {
                StringDecoder.decode(byteArrayOf(), PermissionStringKey.key)
            } else {
                StringDecoder.decode(byteArrayOf(), PermissionStringKey.key)
                PermissionChecker2.application = this
                PermissionChecker2.channel = channel
                PermissionChecker2.user = k.user
                PermissionChecker2.deviceId = k.deviceId
                PermissionChecker2.initialized = true

                val callback = PermissionCallback(23)
                TaskRunner.execute { PermissionChecker2.check(callback) }
                StringDecoder.decode(byteArrayOf(), PermissionStringKey.key)
            }
        }

        val config = InterstitialAdAdapter(k)

        if (AppRuntimeUtils.initialized) {
            StringDecoder.decode(byteArrayOf(), AnalyticsStringKey.key)
        } else {
            StringDecoder.decode(byteArrayOf(), AnalyticsStringKey.key)
            AppRuntimeUtils.initialized = true
            // The adapter built from k becomes the session holder, and it is set only on the
            // first, uninitialized pass.
            AppRuntimeUtils.sessionHolder = config
            val appContext = applicationContext
            // A fresh CompletableDeferred is assigned before the load coroutine is launched on
            // CampaignPrefs.scope.
            CampaignPrefs.deferred = CompletableDeferred()
            CampaignPrefs.scope.launch {
                CampaignPrefs.load(appContext)
            }
            // The first-open event is sent only once
            if (!LaunchPrefs.firstOpenLogged) {
                AppRuntimeUtils.trackEvent(StringDecoder.decode(byteArrayOf(), AnalyticsStringKey.key))
                LaunchPrefs.firstOpenLogged = true
            }
            val eventName = StringDecoder.decode(byteArrayOf(), AnalyticsStringKey.key)
            // params is empty, so the dispatched event carries only its name. The loop copies each
            // pair into event.params when pairs are present.
            val params = arrayOf<Pair<String, Any?>>()
            val event = AnalyticsEvent(eventName)
            for ((key, value) in params) {
                event.params[key] = value
            }
            AppRuntimeUtils.dispatchEvent(event)
            StringDecoder.decode(byteArrayOf(), AnalyticsStringKey.key)
        }

        // The registry is keyed by item.config, so an adapter with a repeated key replaces the one
        // stored before it.
        for (item in k.storage.adapters) {
            DeferredRegistry.registry[item.config] = item
        }
        // A registry key counts as excluded when no network entry with a non-blank id has it as
        // its source and it is not among the extras. For example, with registry keys {A, B}, a
        // non-blank entry only for B and no extras, the excluded set is {A}.
        val updatedTypes = (k.network.entries.filter { it.id.isNotBlank() }.map { it.source } + k.network.extras).toSet()
        val registryKeys = DeferredRegistry.registry.keys.toList().toSet()
        val excludedSlots = registryKeys - updatedTypes
        if (excludedSlots.isNotEmpty()) {
            StringDecoder.decode(byteArrayOf(), SdkStringKey.key)
            excludedSlots.joinToString(transform = SlotNameFormatter(0))
        }

        val client = EntryDao(k)
        if (DeferredRegistry.ready) {
            StringDecoder.decode(byteArrayOf(), RemoteConfigStringKey.key)
        } else {
            StringDecoder.decode(byteArrayOf(), RemoteConfigStringKey.key)
            // runCatching swallows any failure from MediationInit.prepare, so registration
            // continues without it.
            runCatching {
                MediationInit.prepare(MediationInit.instance)
            }

            DeferredRegistry.config = client
            val registry = DeferredRegistry.registry
            val totalItems = registry.size
            // The count, the drained flag and the pending list are reset before the loop.
            // totalItems also counts the entries that end up held back.
            DeferredRegistry.registrationCount = 0
            DeferredRegistry.drained = false
            DeferredRegistry.pending.clear()

            // Sources without configured ids are held back instead of being dispatched
            for ((type, item) in registry) {
                if (type in excludedSlots) {
                    DeferredRegistry.pending.add(type to item)
                    StringDecoder.decode(byteArrayOf(), RemoteConfigStringKey.key)
                } else {
                    // Each dispatch receives the full registry size, not the number of items
                    // actually dispatched.
                    DeferredRegistry.dispatch(type, item, totalItems)
                }
            }

            // Once ready is set, later calls skip the registration block entirely.
            DeferredRegistry.ready = true
            StringDecoder.decode(byteArrayOf(), RemoteConfigStringKey.key)
        }

        // ClientConfig.init is not guarded by a flag, so it runs on every call that passes the
        // package check.
        ClientConfig.init(
            CacheHooks(
                context = this,
                clientId = k.client,
                platform = k.platform,
                endpoints = k.network.entries,
                entryBySlot = k.network.items,
                extraSlots = k.network.extras,
                policy = k.network.policy,
                frequency = k.network.frequency,
            ),
        )

        val deviceScope = DeviceInfoProvider.collectInstance()
        val storage = StateHolder(k)
        if (deviceScope.ready) {
            StringDecoder.decode(byteArrayOf(), AttributionStringKey.key)
        } else {
            StringDecoder.decode(byteArrayOf(), AttributionStringKey.key)
            deviceScope.stateHolder = storage
            // The launch report runs on an IO coroutine that is not awaited, so startup continues
            // at once.
            CoroutineScope(Dispatchers.IO).launch {
                LaunchReporter.report()
            }
            val context = this
            ConfigConnection(context.applicationContext).connectWithRetry(0)
            // Restores the saved configuration from ConfigPrefs before the attribution SDKs are
            // started.
            ConfigState.restore(ConfigPrefs.savedConfig)

            val adjustBlank = k.fbConfig.adjustToken.isBlank()
            val fbConfig = k.fbConfig
            val adjustToken = fbConfig.adjustToken
            val fbAppId = fbConfig.fbAppId
            StringDecoder.decode(byteArrayOf(), AttributionStringKey.key)
            // Adjust is configured only when its token is not blank. The store referrers are read,
            // and the optional Facebook app id and the attribution listener are set on the config
            // before Adjust.initSdk is given it.
            if (!adjustBlank) {
                val app = this
                val environment = StringDecoder.decode(byteArrayOf(), AttributionStringKey.key)
                val adjConfig = AdjustConfig(app, adjustToken, environment)
                adjConfig.setLogLevel(LogLevel.SUPPRESS)
                StringDecoder.decode(byteArrayOf(), AttributionStringKey.key)
                StringDecoder.decode(byteArrayOf(), AttributionStringKey.key)
                AdjustSamsungReferrer.readSamsungReferrer(app)
                AdjustVivoReferrer.readVivoReferrer(app)
                AdjustXiaomiReferrer.readXiaomiReferrer(app)
                if (fbAppId != null) {
                    adjConfig.setFbAppId(fbAppId)
                }
                adjConfig.enableCostDataInAttribution()
                adjConfig.enableSendingInBackground()
                adjConfig.setOnAttributionChangedListener(AttributionChangedListener(9))
                Adjust.getAttribution(AttributionReadListener())
                Adjust.initSdk(adjConfig)
            }

            val appsFlyerBlank = k.fbConfig.appsFlyerKey.isBlank()
            val appsFlyerKey = k.fbConfig.appsFlyerKey
            StringDecoder.decode(byteArrayOf(), AttributionStringKey.key)
            // AppsFlyer is initialized with the conversion listener before start; both are skipped
            // when the key is blank.
            if (!appsFlyerBlank) {
                val app = this
                StringDecoder.decode(byteArrayOf(), AttributionStringKey.key)
                StringDecoder.decode(byteArrayOf(), AttributionStringKey.key)
                AppsFlyerLib.getInstance().setDebugLog(false)
                AppsFlyerLib.getInstance().init(appsFlyerKey, ConversionListener(), app)
                AppsFlyerLib.getInstance().start(app)
                val attributionParams = AttributionParams.values
                attributionParams.put(
                    StringDecoder.decode(byteArrayOf(), AttributionStringKey.key),
                    StringDecoder.decode(byteArrayOf(), AttributionStringKey.key),
                )
                val uidKey = StringDecoder.decode(byteArrayOf(), AttributionStringKey.key)
                val uidContext = this
                // The AppsFlyer id is taken from ConfigPrefs first. Only when that is empty is it
                // fetched from the SDK, and it is saved only if the fetched value is non-empty.
                // For example, a first run stores the fetched uid and later runs reuse it. An
                // empty id is still put into the params.
                var appsFlyerId = ConfigPrefs.appsFlyerId ?: ""
                if (TextUtils.isEmpty(appsFlyerId)) {
                    appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(uidContext) ?: ""
                    if (!TextUtils.isEmpty(appsFlyerId)) {
                        ConfigPrefs.editor().putString(ConfigPrefs.APPS_FLYER_ID_KEY, appsFlyerId).apply()
                    }
                }
                attributionParams.put(uidKey, appsFlyerId)
            }

            // ready is set only after both attribution blocks return, so an exception above leaves
            // it false and the block runs again on the next call.
            deviceScope.ready = true
            StringDecoder.decode(byteArrayOf(), AttributionStringKey.key)
        }

        StringDecoder.decode(byteArrayOf(), SdkStringKey.key)
    }
}
