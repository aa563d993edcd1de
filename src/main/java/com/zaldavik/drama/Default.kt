/*
 * Builds device identity and ad-request data, wires plugin interceptors into HTTP-client style
 * pipelines, tracks per-activity focus listeners and deletes or renames files, choosing some
 * behaviour by the integer kind. The context constructor and getDeviceId share the volatile
 * deviceUuid: getDeviceId constructs an instance only so the constructor fills that field, then
 * caches its text form. collectDeviceInfo reads and updates AppConfig2.appToken and retryCount,
 * and buildRequestBody nests its result with URLs, a bidder token and the caller's domain and isp.
 * Plugin use expects install to run before intercept's default branch, which throws when no
 * PluginE is found in the client attributes.
 */
package com.zaldavik.drama

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.facebook.ads.BidderTokenProvider
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.UUID

/**
 * Behaviour branches on kind: intercept treats 3 differently from every other value, toString
 * treats 2 specially, and the context constructor uses 0.
 */
class Default(val kind: Int) : com.zaldavik.drama.Installable, com.zaldavik.drama.HookInstaller, BitmapPool2, com.zaldavik.drama.FileOperations {

    /**
     * Resolves the device UUID once per process: a value persisted on disk wins,
     * otherwise it is derived from ANDROID_ID (or random) and written back.
     */
    constructor(context: Context) : this(0) {
        // Double-checked locking: the unlocked check skips the lock once the UUID exists, and
        // @Volatile makes that read see the published value; the second check under the class lock
        // stops two threads from both generating one.
        if (deviceUuid == null) {
            synchronized(Default::class.java) {
                if (deviceUuid == null) {
                    val storage = DeviceIdStorage.getInstance()
                    var androidId: String? = null
                    var stored: String? = null
                    try {
                        // Any failure while reading the persisted value is swallowed and leaves
                        // stored null, which falls through to deriving a new UUID.
                        stored = com.facebook.appevents.z2zZ.Z522Z((storage.file as File).absolutePath)
                    } catch (e: Throwable) {
                    }
                    if (stored != null) {
                        deviceUuid = UUID.fromString(stored)
                    } else {
                        try {
                            androidId = Settings.Secure.getString(context.contentResolver, "android_id")
                        } catch (e: Throwable) {
                        }
                        try {
                            // nameUUIDFromBytes is deterministic, so the same ANDROID_ID always
                            // yields the same UUID, while a missing ANDROID_ID gives a fresh
                            // random one.
                            deviceUuid = if (androidId != null) UUID.nameUUIDFromBytes(androidId.toByteArray(charset("utf8"))) else UUID.randomUUID()
                        } catch (e: Throwable) {
                        }
                        try {
                            val storage1 = DeviceIdStorage.getInstance()
                            val uuidText = deviceUuid!!.toString()
                            // Persisting lets later processes take the stored branch; a failed
                            // write is ignored and the UUID still lives in memory for this
                            // process.
                            com.facebook.appevents.z2zZ.Z22(storage1.file as File, uuidText, false)
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps one KeyedLoader per request.qhl() key under the registry lock: the first request for a
     * key creates and stores the loader, and later ones only add their listener to it.
     */
    fun registerListener(context: Context, request: SdkLoadRequest?, listener: LoadListener) {
        synchronized(SdkLoaderRegistry::class.java) {
            if (request != null) {
                val loaders = SdkLoaderRegistry.loaders
                var loader = loaders.get(request.qhl()) as KeyedLoader?
                if (loader == null) {
                    loader = KeyedLoader(context, request)
                    loaders.put(request.qhl(), loader)
                    request.ajl()
                    request.qhl()
                }
                loader.addListener(listener)
                request.ajl()
                request.qhl()
            }
        }
        // The scheduler is triggered outside the lock and even when request is null, so no
        // listener was registered.
        val scheduler = PendingTaskHolder.scheduler
        if (scheduler != null) {
            (scheduler as DefaultTaskScheduler).schedule()
        }
    }

    /**
     * intercept's default branch looks up the installed PluginE under this same key.
     */
    override val key: AttributeKey<*>
        get() {
       return PluginE.httpSendPlugin
    }

    /**
     * A null config becomes an empty block; the block runs against a PluginConfig(8), and a new
     * PluginE is returned as the plugin instance.
     */
    override fun install(config: Function1<*, *>?): Any {
        @Suppress("UNCHECKED_CAST")
        val responseCodeBlock = (config ?: {}) as (PluginConfig.() -> kotlin.Unit)
        PluginConfig(8).apply(responseCodeBlock)
      return PluginE()
    }
    /**
     * Kind 3 hooks a custom receive phase; every other kind needs an installed PluginE and appends
     * the block to its interceptor list.
     */
    override fun intercept(p: ConfigHolder6, lambda: Any) {
        when (kind) {
            3 -> {
                val block = lambda as Function3<*, *, *, *>
                val phase = PhaseName("BeforeReceive")
                val pipeline = p.receivePipeline
                val anchor = PhaseKeys.receiveBefore
                // Register the phase right before the anchor phase on first use.
                if (!pipeline.hasPhase(phase)) {
                    // indexOfPhase returns -1 when the anchor phase is absent, and the new phase
                    // cannot be positioned without it.
                    val index = pipeline.indexOfPhase(anchor)
                    if (index == -1) {
                        throw PipelineException("Phase $anchor was not registered for this pipeline")
                    }
                    // Inserting at the anchor's index shifts the anchor one place later, so the
                    // new phase runs immediately before it.
                    pipeline.phases.add(index, PhaseEntry(phase, BeforeRelation()))
                }
                p.receivePipeline.addInterceptor(phase, ReceiveInterceptor(block, null, 0))
            }
            else -> {
                val block = lambda as Function3<*, *, *, *>
                val plugin = PluginE.plugin
                // Both a missing attributes map and a missing plugin entry leave found null and
                // end in the exception below.
                val installed = p.attributes.get(PluginKeyHolder.key) as Attributes?
                val found = installed?.get(PluginE.httpSendPlugin)
                if (found == null) {
                    throw IllegalStateException("Plugin $plugin is not installed. Consider using `install(${PluginE.httpSendPlugin})` in client config first.")
                }
                (found as PluginE).interceptors.add(PluginInterceptor(block, p, null, 2))
            }
        }
    }

    /**
     * Registers the plugin's interceptor in the install phase, so it runs when the client installs
     * plugins.
     */
    override fun attach(p: ConfigHolder6, o: Any) {
       val plugin = o as PluginE
        p.installPipeline.addInterceptor(PhaseKeys.install, PluginInterceptor(plugin, p, null, 1))
    }


    /**
     * Always returns null.
     */
    internal fun resolve(p0: ExtrasKey): ResponseResult? = null
    /**
     * Writes two decoded messages to the shared logger.
     */
    fun onSuccess() {
        val logger = Logger2.logger
        val key = EventStringKey.bytes
        logger.write(StringDecoder.decode(byteArrayOf(), key))
        StringDecoder.decode(byteArrayOf(), key)
        logger.write(StringDecoder.decode(byteArrayOf(), key))
        StringDecoder.decode(byteArrayOf(), key)
    }
    fun onFailure(m: PlayError) {
        val key = EventStringKey.bytes
        StringDecoder.decode(byteArrayOf(), key)
        val logger = Logger2.logger
        logger.write(StringDecoder.decode(byteArrayOf(), key))
        StringDecoder.decode(byteArrayOf(), key)
        logger.write(StringDecoder.decode(byteArrayOf(), key))
        StringDecoder.decode(byteArrayOf(), key)
        Objects.toString(m)
    }
    fun onStatus(p0: Int) {
    }
    /**
     * Does nothing, so bitmaps passed through BitmapPool2 are not retained here.
     */
    override fun put(h: ExtrasKey, bitmap: Bitmap, map: Map<String, Any>?, i: Int) {
    }

    /**
     * Only the kind-2 instance, SYSTEM, prints the fixed name; other kinds use Object.toString.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> "FileSystem.SYSTEM"
            else -> super.toString()
        }
    }

    /**
     * Returns a flat map of OS release, manufacturer, model, user agent, the tracking flag, three
     * DeviceMetrics values, the advertising id and the default locale language.
     */
    suspend fun collectDeviceInfo(): Map<String, Any?> {
        val key = RequestStringKey.bytes
        val info = HashMap<String, Any?>()
        info.put(StringDecoder.decode(byteArrayOf(0, 16), key), StringDecoder.decode(byteArrayOf(), key))

        info.put(StringDecoder.decode(byteArrayOf(), key), Build.VERSION.RELEASE)
        info.put(StringDecoder.decode(byteArrayOf(), key), Build.MANUFACTURER)
        info.put(StringDecoder.decode(byteArrayOf(), key), Build.MODEL)
        info.put(StringDecoder.decode(byteArrayOf(), key), SspSdkState.userAgent)

        // retryCount is written at 190 (1 when limit-ad-tracking is on, else 0) after this put, so
        // a lookup made during this call shows up only in the next call's map.
        info.put(StringDecoder.decode(byteArrayOf(), key), AppConfig2.retryCount)

        info.put(StringDecoder.decode(byteArrayOf(), key), DeviceMetrics.latitude)
        info.put(StringDecoder.decode(byteArrayOf(), key), DeviceMetrics.maxTime)
        info.put(StringDecoder.decode(byteArrayOf(), key), DeviceMetrics.extraMetric)
        val adIdKey = StringDecoder.decode(byteArrayOf(), key)
        // Advertising id: cached value first, then a saved one, then Play services.
        val adId: String?
        if (TextUtils.isEmpty(AppConfig2.appToken) && AppConfig2.appContext != null) {
            val saved = IdStore.loadString(StringDecoder.decode(byteArrayOf(), key), AppConfig2.appToken)
            if (!TextUtils.isEmpty(saved)) {
                AppConfig2.appToken = saved
                adId = saved
            } else {
                try {
                    // AdvertisingIdClient does blocking work and must be called off the main
                    // thread.
                    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppConfig2.appContext!!)
                    val id = adInfo.id
                    AppConfig2.appToken = id
                    if (id != null) IdStore.saveString(StringDecoder.decode(byteArrayOf(), key), id)
                    AppConfig2.retryCount = if (adInfo.isLimitAdTrackingEnabled) 1 else 0
                } catch (e: IOException) {
                    // On any of these failures appToken stays empty, so adId is empty and the next
                    // call tries the lookup again.
                    e.printStackTrace()
                } catch (e: GooglePlayServicesNotAvailableException) {
                    e.printStackTrace()
                } catch (e: GooglePlayServicesRepairableException) {
                    e.printStackTrace()
                }
                adId = AppConfig2.appToken
            }
        } else {
            adId = AppConfig2.appToken
        }
        info.put(adIdKey, adId)
        info.put(StringDecoder.decode(byteArrayOf(), RequestStringKey.bytes), Locale.getDefault().language)
        return info
    }

    /**
     * Returns a nested map: base and fallback URLs, the device info map, the Audience Network
     * bidder token, the given domain and isp, and a map holding two zeros.
     */
    suspend fun buildRequestBody(domain: String, isp: Float): Map<String, Any?> {
        val key = RequestStringKey.bytes
        val body = HashMap<String, Any?>()
        body.put(StringDecoder.decode(byteArrayOf(), key), HashMap<String, Any?>().apply {
            put(StringDecoder.decode(byteArrayOf(), key), SspSdkState.baseUrl)
            put(StringDecoder.decode(byteArrayOf(), key), SspSdkState.fallbackUrl)
        })

        body.put(StringDecoder.decode(byteArrayOf(), key), collectDeviceInfo())

        body.put(StringDecoder.decode(byteArrayOf(), key), HashMap<String, Any?>().apply {
            val key1 = StringDecoder.decode(byteArrayOf(), key)
            val context = AppConfig2.appContext
            // An empty string stands in for the bidder token when no application context is set.
            put(key1, if (context != null) BidderTokenProvider.getBidderToken(context) else "")
        })

        body.put(StringDecoder.decode(byteArrayOf(), key), HashMap<String, Any?>().apply {
            put(StringDecoder.decode(byteArrayOf(), key), domain)
            put(StringDecoder.decode(byteArrayOf(), key), isp)
        })

        body.put(StringDecoder.decode(byteArrayOf(), key), HashMap<String, Any?>().apply {
            put(StringDecoder.decode(byteArrayOf(), key), 0)
            put(StringDecoder.decode(byteArrayOf(), key), 0)
        })
        return body
    }

    companion object {

        @Volatile
        var deviceUuid: UUID? = null

        /**
         * Empty means not yet resolved; getDeviceId uses that to decide whether to resolve again.
         */
        var deviceUuidString: String = ""

        /**
         * If resolution fails, deviceUuid stays null and the string stays empty, so the next call
         * retries.
         */
        @Synchronized fun getDeviceId(context: Context): String {
            if (TextUtils.isEmpty(deviceUuidString)) {
                Default(context)
                deviceUuid?.let {
                    deviceUuidString = it.toString()
                }
            }
            return deviceUuidString
        }

        /**
         * Keeps one ActivityFocusListener per activity hash code and attaches it to the root
         * view's tree observer at most once, skipping the class or listener already recorded by
         * CrashReporter and reporting any throwable to it.
         */
        fun registerFocusListener(activity: Activity) {
            val key = activity.hashCode()

            var listeners: HashMap<Int, ActivityFocusListener>? = null
            if (!CrashReporter.crashingObjects.contains(ActivityFocusListener::class.java)) {
                try {
                    listeners = ActivityFocusListener.listeners
                } catch (e: Throwable) {
                    CrashReporter.handleThrowable(ActivityFocusListener::class.java, e)
                }
            }
            val listener = listeners!!.getOrPut(key) { ActivityFocusListener(activity) }
            if (!CrashReporter.crashingObjects.contains(ActivityFocusListener::class.java)) {
                try {
                    if (!CrashReporter.crashingObjects.contains(listener)) {
                        try {
                            // Attach only once per listener.
                            if (!listener.started.getAndSet(true)) {
                                val view = ViewHelper.getRootView(listener.activityRef.get())
                                if (view != null) {
                                    val observer = view.viewTreeObserver
                                    // Adding a listener to a ViewTreeObserver that is no longer
                                    // alive throws IllegalStateException, so dead observers are
                                    // skipped.
                                    if (observer.isAlive) {
                                        observer.addOnGlobalFocusChangeListener(listener)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashReporter.handleThrowable(listener, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashReporter.handleThrowable(ActivityFocusListener::class.java, e)
                }
            }
        }

        /**
         * Shared instances of kinds 1 to 4; kind 2 is the one that prints as FileSystem.SYSTEM and
         * kind 3 takes intercept's receive-phase branch.
         */
        val FIRST = Default(1)
        val SYSTEM = Default(2)
        val THIRD = Default(3)
        val FOURTH = Default(4)


        fun getSharedStore(): DeviceInfo2 = DeviceInfo2

        /**
         * Always stores a value under key; raw is stored unchanged when key matches no case.
         */
        fun putNormalized(key: String, map: HashMap<String, String>, raw: String) {
            val value = when (key) {
                "" -> if (!raw.startsWith("") && !raw.startsWith("") && !raw.startsWith("")) "" else ""
                "" -> raw.replace(Regex(""), "")
                "" -> raw.replace(Regex(""), "")
                "" -> if (raw.contains("-")) Regex("-").split(raw, 0).toTypedArray()[0] else raw
                else -> raw
            }
            map[key] = value
        }

        /**
         * Posts a KeyValue whose value is null to EventLiveData.
         */
        fun publishEmptyEvent() {
            val message = StringDecoder.decode(byteArrayOf(), EventStringKey.bytes)
            EventLiveData.post(KeyValue(message, null))
        }

        /**
         * Publishes the pair (key, enabled) as the new loading state.
         */
        fun postFlag(key: String, enabled: Boolean) {
            StringDecoder.decode(byteArrayOf(), EventStringKey.bytes)
            ContentViewModel.loadingState.value = Pair(key, enabled)
        }
    }

    /**
     * Deletes only the directory's contents, not the directory itself; deepest entries go first
     * because File.delete fails on a non-empty directory, so dir/a/b.txt loses b.txt before a.
     */
    @Throws(IOException::class)
    fun deleteRecursively(file: File) {
        // listFiles returns null for a non-directory or on an I/O error.
        val files = file.listFiles() ?: throw IOException("not a readable directory: " + file)
        for (child in files) {
            if (child.isDirectory) deleteRecursively(child)
            if (!child.delete())  throw IOException("failed to delete " + child)
        }
    }

    @Throws(IOException::class)
    fun deleteFile(file: File) {
        // A file that is already missing counts as deleted, because delete returns false but
        // exists is also false.
        if(!file.delete() && file.exists()) {
            throw IOException("failed to delete " + file)
        }
    }

    @Throws(IOException::class)
    fun renameFile(file: File, file1: File) {
        // The target is removed first because renameTo can fail when the destination exists; if
        // that removal fails, an IOException is thrown and no rename is attempted.
        deleteFile(file1)
        if (!file.renameTo(file1)) {
            throw IOException("failed to rename " + file + "" + file1)
        }
    }
}
