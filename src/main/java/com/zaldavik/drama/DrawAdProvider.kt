/*
 * Bundles several unrelated jobs behind one class whose `kind` number picks which constructor
 * filled the three untyped slots `primary`, `secondary` and `tertiary`. Each method casts those
 * slots back to the types its constructor stored, so it works only on an instance built for that
 * job. The jobs are installing a plugin, relaying login and ad-renderer callbacks, and building a
 * device report string. Others are watching connectivity, reading image headers and decoding
 * bitmaps, transcoding drawables, and assembling a native crash report from dump files. The
 * companion object holds static helpers for JSON lookups, dump files, root checks and unique keys,
 * and some of them read the instance slots.
 */
package com.zaldavik.drama

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import com.apmps.insight.entity.Header
import com.apmps.insight.nativecrash.NativeImpl
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity

class DrawAdProvider : Installable, com.facebook.internal.ZZZz2, EmptyMarker2,
    StateContract, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.z2Zz2, ClassConverter, HandlerContract {
    /**
     * Set once by every constructor; `toString` uses 7 to choose the report text, and the
     * one-argument constructor fills nothing else.
     */
    @JvmField
    val kind: Int
    /**
     * First untyped slot; its type depends on the constructor: a context, factory function, byte
     * pool, connectivity manager, weak activity reference, provider set or publisher.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second untyped slot, for example the header parser list, plugin body, status holder, login
     * handler, listener or optional callback JSON; every reader casts it to the type the matching
     * constructor stored.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Third untyped slot, for example the rewinder, attribute key, network callback or crash
     * record; `collectCrashInfo` and its helpers expect a `com.facebook.applinks.z2z5Z` here.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Sets only `kind`, so any method that casts a slot on such an instance fails unless the slots
     * are assigned afterwards through the public fields.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * General form that stores all three slots as given; kind 7 has no dedicated constructor, so a
     * report instance is built here with a name string and two `LinkedHashMap` objects.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Kind 8 keeps the exact context passed in and leaves `tertiary` null, while every other kind
     * swaps in the application context and adds a fresh `RequestStateTracker`.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                this.secondary = null
                this.primary = context
            }
            else -> {
                // Holding the application context rather than the caller's context keeps a
                // long-lived instance from pinning a shorter-lived one.
                this.primary = context.applicationContext
                this.secondary = DefaultHolder.value
                this.tertiary = RequestStateTracker()
            }
        }
    }

    /**
     * Kind 5 image reader: the pool and parser list are null-checked before storage, and the
     * descriptor is wrapped in a rewinder so every read can start again from the beginning of the
     * file.
     */
    constructor(parcel: ParcelFileDescriptor, parsers: ArrayList<*>, byteArrayPool: ArrayPool) {
        kind = 5
        Checks.notNull(byteArrayPool, "Argument must not be null")
        this.primary = byteArrayPool
        Checks.notNull(parsers, "Argument must not be null")
        this.secondary = parsers
        this.tertiary = com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(parcel)
    }

    /**
     * Kind 11 keeps the provider set and recorder, and defers creating the `Z522Z` value until the
     * lazy in `tertiary` is first read.
     */
    constructor(providers: Set<*>, recorder: com.moloco.sdk.acm.recorder.z2z5Z) {
        kind = 11
        primary = providers
        secondary = recorder
        // The lazy receives `this`, so the deferred value can read the provider set and recorder
        // stored just above.
        tertiary = lazy(com.moloco.sdk.acm.services.Z522Z(this, 16))
    }

    constructor(activity: LatenlatActivity) {
        kind = 2
        val bytes = byteArrayOf(14, 0, 69, 93, 66, 80, 27, 26)
        StringDecoder.decode(bytes, ByteKeys.KEY)
        // A weak reference lets the activity be collected while this object is still alive, so
        // readers must handle a null `get()`.
        this.primary = WeakReference(activity)
        this.secondary = ArrayList<Any?>()
        this.tertiary = ActivityDrawAdProvider(this, 4)
    }

    /**
     * Kind 0 plugin factory: `init` creates the config, `body` configures it, and `tertiary` holds
     * an `AttributeKey` named `name` that identifies the plugin through the `key` property.
     */
    constructor(name: String, init: Function0<Any?>, body: Function1<Any?, Any?>) {
        kind = 0
        this.primary = init
        this.secondary = body
        val instanceClass = Reflection.getOrCreateKotlinClass(PluginInstance::class.java)
        var type: KType? = null
        try {
            // Builds the reflected type `PluginInstance<PluginConfigT>`, where `PluginConfigT` is
            // an invariant type parameter bounded by `Any`, for use in the key's type info.
            val parameter = Reflection.typeParameter(
                Reflection.getOrCreateKotlinClass(DrawAdProvider::class.java),
                "PluginConfigT", KVariance.INVARIANT, false
            )
            Reflection.setUpperBounds(parameter, Reflection.typeOf(Any::class.java))
            type = Reflection.typeOf(
                PluginInstance::class.java,
                KTypeProjection.invariant(Reflection.typeOf(parameter))
            )
        } catch (e: Throwable) {
        }
        // If the reflection calls above throw, `type` stays null and the key is still created with
        // only the class part of its type info.
        val typeInfo = TypeInfo(instanceClass, type)
        this.tertiary = AttributeKey<PluginInstance>(name, typeInfo)
    }

    /**
     * Kind 6 watcher: it links itself to the holder as its observer, then registers a callback so
     * changes flow to `updateNetworkState`; `shutdown` must be called to unregister it.
     */
    constructor(connectivityManager: ConnectivityManager, holder: NetworkStatusHolder) {
        kind = 6
        this.primary = connectivityManager
        this.secondary = holder
        // The observer link is set before registration, so the holder already points here when the
        // first callback may arrive.
        holder.observer = this
        val callback = NetworkStateCallback(this, 0)
        this.tertiary = callback
        // Only networks that carry capability 12 are reported to the callback stored in
        // `tertiary`.
        val networkRequest = NetworkRequest.Builder().addCapability(12).build()
        connectivityManager.registerNetworkCallback(networkRequest, callback)
    }

    /**
     * Second step after `install`: it runs the plugin body against a fresh `TaskQueue2`, stores
     * the queue's pool as the instance's close action, then installs each collected hook in the
     * order it was added.
     */
    override fun attach(client: ConfigHolder6, value: Any) {
        val instance = value as PluginInstance
        val config = instance.config
        val builder = TaskQueue2(client, config as Any)
        instance.body.invoke(builder)
        // The unchecked cast throws if the body left `pool` holding something other than a
        // no-argument function.
        instance.onClose = builder.pool as () -> Unit
        val hooks = builder.tasks
        val size = hooks.size
        var i = 0
        // Each task must be a `CallbackPair`, and its callback is installed with the same client
        // and the pair's own block.
        while (i < size) {
            val hookHandler = hooks[i] as CallbackPair
            i++
            hookHandler.callback.install(client, hookHandler.block)
        }
    }

    /**
     * First step of the plugin flow, for kind 0 only: it calls the stored factory for a config
     * object, lets the caller's lambda adjust it, and wraps key, config and body in a
     * `PluginInstance` for `attach`.
     */
    override fun install(config: Function1<*, *>?): Any {
        // A null `config` is replaced with a no-op lambda, so the factory's defaults are used
        // unchanged.
        @Suppress("UNCHECKED_CAST")
        val function = (config ?: {}) as (value: Any?) -> Unit
        val data = (primary as Function0<Any?>).invoke()
        function(data)
        val body = secondary as Function1<Any?, Any?>
        val key = tertiary as AttributeKey<*>
        return PluginInstance(key, data, body)
    }

    /**
     * Reads the `AttributeKey` built by the kind 0 constructor, and throws a cast error on any
     * instance whose `tertiary` holds something else.
     */
    override val key: AttributeKey<*>
        get() {
        return tertiary as AttributeKey<*>
    }

    fun onRemoved() = Unit

    /**
     * Error callback: it logs a record for the handler's current request with the text "Caught
     * exception" or "Caught exception: <message>" when a message exists.
     */
    override fun zz5zz(z: com.facebook.zz5zZ?) {
        val handler: com.facebook.login.zz5z2 = secondary as com.facebook.login.z2zZ
        val logger = handler.zZ5Z2()
        val request = handler.zZ5Z2().Z2Zz
        val message = z?.message
        val parts = mutableListOf("Caught exception")
        if (message != null) {
            parts.add(message)
        }
        // `TextUtils.join` puts ": " only between parts, so a null message gives just "Caught
        // exception".
        val text = TextUtils.join(": ", parts)
        logger.z2z5Z(com.facebook.login.z2zz5(request, 3, null, null, text, null))
    }

    /**
     * Success callback: it copies the response's "id" into the bundle as the user id extra, then
     * hands the bundle and `tertiary` to the handler's `Z2Z5`.
     */
    override fun zZ5Z2(res: JSONObject?) {
        val bundle = primary as Bundle
        val handler = secondary as com.facebook.login.z2zZ
        try {
            // `getString` throws `JSONException` when "id" is absent, and the catch below logs
            // that the same way `zz5zz` does; a null response stores a null id without throwing.
            bundle.putString("com.facebook.platform.extra.USER_ID", res?.getString("id"))
            handler.Z2Z5(bundle, tertiary as com.facebook.login.Z522z)
        } catch (e: JSONException) {
            val logger = handler.zZ5Z2()
            val request = handler.zZ5Z2().Z2Zz
            val message = e.message
            val parts = mutableListOf("Caught exception")
            if (message != null) {
                parts.add(message)
            }
            val text = TextUtils.join(": ", parts)
            logger.z2z5Z(com.facebook.login.z2zz5(request, 3, null, null, text, null))
        }
    }

    /**
     * Launches a `zZ225` coroutine on the publisher's scope `Z` with the listener and ad model,
     * and returns without waiting for it.
     */
    override fun a() {
        val publisher = primary as com.moloco.sdk.internal.publisher.z22
        val adModel = tertiary as com.moloco.sdk.internal.ortb.model.ZZZ52
        val listener = secondary as com.moloco.sdk.internal.publisher.z25
        val task = com.moloco.sdk.internal.publisher.zZ225(publisher, listener, adModel, null)
        publisher.Z.launch(block = task)
    }

    /**
     * Forwards this error to a `Z55ZZ` coroutine on the same publisher scope, so the listener is
     * told asynchronously.
     */
    override fun Z55Z5(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.z2zz) {
        val publisher = primary as com.moloco.sdk.internal.publisher.z22
        val task = com.moloco.sdk.internal.publisher.Z55ZZ(
            publisher,
            secondary as com.moloco.sdk.internal.publisher.z25, error, null
        )
        publisher.Z.launch(block = task)
    }

    /**
     * Same pattern as `Z55Z5`, but for the other error type, which goes to a `z2zz2` coroutine.
     */
    override fun z2zz(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.z2z5Z) {
        val publisher = primary as com.moloco.sdk.internal.publisher.z22
        val task = com.moloco.sdk.internal.publisher.z2zz2(
            publisher,
            secondary as com.moloco.sdk.internal.publisher.z25, error, null
        )
        publisher.Z.launch(block = task)
    }

    /**
     * Only kind 7 builds the report text; every other kind falls back to the default
     * `Object.toString()`.
     */
    override fun toString(): String {
        when (kind) {
            7 -> {
                val sb = StringBuilder()
                // The banner is built once and used both as the opening and as the closing line of
                // the report.
                val head = "************* ${primary as String} Head ****************\n"
                sb.append(head)
                for (entry in (secondary as LinkedHashMap<*, *>).entries) {
                    sb.append(entry.key as String?)
                    sb.append(": ")
                    sb.append(entry.value as String?)
                    sb.append("\n")
                }
                sb.append("Rom Info           : ")
                var manufacturer = "unknown"
                // ROM detection runs only the first time; the result is cached in
                // `RomUtils.romInfo` and reused by later reports.
                var romInfo = RomUtils.romInfo
                if (romInfo == null) {
                    RomUtils.romInfo = RomInfo(9)
                    // Brand and manufacturer are lowercased and fall back to "unknown" when empty
                    // or unreadable, so every list check always gets non-null strings.
                    val brand = try {
                        val value = Build.BRAND
                        if (!TextUtils.isEmpty(value)) value.lowercase(Locale.getDefault()) else "unknown"
                    } catch (e: Throwable) {
                        "unknown"
                    }
                    try {
                        val value = Build.MANUFACTURER
                        if (!TextUtils.isEmpty(value)) {
                            manufacturer = value.lowercase(Locale.getDefault())
                        }
                    } catch (e: Throwable) {
                    }
                    // The checks run in a fixed order and the first list that matches the brand or
                    // manufacturer wins; the list's first entry becomes the ROM name and one
                    // system property supplies the version.
                    if (RomUtils.matches(brand, manufacturer, RomUtils.emuiRoms)) {
                        RomUtils.romInfo.name = RomUtils.emuiRoms[0]
                        val emuiVersion = RomUtils.getSystemProperty("ro.build.version.emui")
                        // Keeps the text after the first underscore, so a value like
                        // "EmotionUI_9.1.0" gives "9.1.0", while a value without an underscore is
                        // kept whole.
                        val parts = Pattern.compile("_").split(emuiVersion)
                        if (parts.size > 1) {
                            RomUtils.romInfo.version = parts[1]
                        } else {
                            RomUtils.romInfo.version = emuiVersion
                        }
                    } else if (RomUtils.matches(brand, manufacturer, RomUtils.vivoRoms)) {
                        RomUtils.romInfo.name = RomUtils.vivoRoms[0]
                        RomUtils.romInfo.version = RomUtils.getSystemProperty("ro.vivo.os.build.display.id")
                    } else if (RomUtils.matches(brand, manufacturer, RomUtils.incrementalRoms)) {
                        RomUtils.romInfo.name = RomUtils.incrementalRoms[0]
                        RomUtils.romInfo.version = RomUtils.getSystemProperty("ro.build.version.incremental")
                    } else if (RomUtils.matches(brand, manufacturer, RomUtils.oppoRoms)) {
                        RomUtils.romInfo.name = RomUtils.oppoRoms[0]
                        RomUtils.romInfo.version = RomUtils.getSystemProperty("ro.build.version.opporom")
                    } else if (RomUtils.matches(brand, manufacturer, RomUtils.letvRoms)) {
                        RomUtils.romInfo.name = RomUtils.letvRoms[0]
                        RomUtils.romInfo.version = RomUtils.getSystemProperty("ro.letv.release.version")
                    } else if (RomUtils.matches(brand, manufacturer, RomUtils.uiVersionRoms)) {
                        RomUtils.romInfo.name = RomUtils.uiVersionRoms[0]
                        RomUtils.romInfo.version = RomUtils.getSystemProperty("ro.build.uiversion")
                    } else if (RomUtils.matches(brand, manufacturer, RomUtils.miFavorRoms)) {
                        RomUtils.romInfo.name = RomUtils.miFavorRoms[0]
                        RomUtils.romInfo.version = RomUtils.getSystemProperty("ro.build.MiFavor_version")
                    } else if (RomUtils.matches(brand, manufacturer, RomUtils.romVersionRoms)) {
                        RomUtils.romInfo.name = RomUtils.romVersionRoms[0]
                        RomUtils.romInfo.version = RomUtils.getSystemProperty("ro.rom.version")
                    } else if (RomUtils.matches(brand, manufacturer, RomUtils.romIdRoms)) {
                        RomUtils.romInfo.name = RomUtils.romIdRoms[0]
                        RomUtils.romInfo.version = RomUtils.getSystemProperty("ro.build.rom.id")
                    } else {
                        // The remaining ROMs are known by name only
                        if (RomUtils.matches(brand, manufacturer, RomUtils.firstUnversionedRoms)) {
                            RomUtils.romInfo.name = RomUtils.firstUnversionedRoms[0]
                        } else if (RomUtils.matches(brand, manufacturer, RomUtils.secondUnversionedRoms)) {
                            RomUtils.romInfo.name = RomUtils.secondUnversionedRoms[0]
                        } else if (RomUtils.matches(brand, manufacturer, RomUtils.thirdUnversionedRoms)) {
                            RomUtils.romInfo.name = RomUtils.thirdUnversionedRoms[0]
                        } else if (RomUtils.matches(brand, manufacturer, RomUtils.fourthUnversionedRoms)) {
                            RomUtils.romInfo.name = RomUtils.fourthUnversionedRoms[0]
                        } else if (RomUtils.matches(brand, manufacturer, RomUtils.fifthUnversionedRoms)) {
                            RomUtils.romInfo.name = RomUtils.fifthUnversionedRoms[0]
                        } else if (RomUtils.matches(brand, manufacturer, RomUtils.sixthUnversionedRoms)) {
                            RomUtils.romInfo.name = RomUtils.sixthUnversionedRoms[0]
                        } else if (RomUtils.matches(brand, manufacturer, RomUtils.seventhUnversionedRoms)) {
                            RomUtils.romInfo.name = RomUtils.seventhUnversionedRoms[0]
                        } else if (RomUtils.matches(brand, manufacturer, RomUtils.eighthUnversionedRoms)) {
                            RomUtils.romInfo.name = RomUtils.eighthUnversionedRoms[0]
                        } else if (RomUtils.matches(brand, manufacturer, RomUtils.ninthUnversionedRoms)) {
                            RomUtils.romInfo.name = RomUtils.ninthUnversionedRoms[0]
                        } else if (RomUtils.matches(brand, manufacturer, RomUtils.tenthUnversionedRoms)) {
                            RomUtils.romInfo.name = RomUtils.tenthUnversionedRoms[0]
                        } else if (RomUtils.matches(brand, manufacturer, RomUtils.eleventhUnversionedRoms)) {
                            RomUtils.romInfo.name = RomUtils.eleventhUnversionedRoms[0]
                        } else {
                            // When no list matches, the lowercased manufacturer itself, or
                            // "unknown", becomes the ROM name.
                            RomUtils.romInfo.name = manufacturer
                        }
                        RomUtils.romInfo.version = RomUtils.getSystemProperty("")
                    }
                    romInfo = RomUtils.romInfo
                }
                // Appends the cached or just-built ROM info through its own `toString`.
                sb.append(romInfo)
                sb.append("\nDevice Manufacturer: ")
                sb.append(Build.MANUFACTURER)
                sb.append("\nDevice Model       : ")
                sb.append(Build.MODEL)
                sb.append("\nAndroid Version    : ")
                sb.append(Build.VERSION.RELEASE)
                sb.append("\nAndroid SDK        : ")
                sb.append(Build.VERSION.SDK_INT)
                sb.append("\nApp VersionName    : ")
                // The version name stays empty when the package name is empty or the package
                // lookup fails.
                var versionName: String? = ""
                val packageName = AppContextHolder.get().packageName
                if (!StringChecks.isEmpty(packageName)) {
                    try {
                        val info: PackageInfo? = AppContextHolder.get().packageManager.getPackageInfo(packageName, 0)
                        if (info != null) {
                            versionName = info.versionName
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
                sb.append(versionName)
                sb.append("\nApp VersionCode    : ")
                val packageName2 = AppContextHolder.get().packageName
                // The version code falls back to -1 on an empty package name, a null info or
                // `NameNotFoundException`.
                val versionCode = if (!StringChecks.isEmpty(packageName2)) {
                    try {
                        val info2: PackageInfo? = AppContextHolder.get().packageManager.getPackageInfo(packageName2, 0)
                        if (info2 != null) info2.versionCode else -1
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        -1
                    }
                } else {
                    -1
                }
                sb.append(versionCode)
                sb.append("\n")
                // Entries from `tertiary` are gathered in a separate builder and then appended
                // after the device lines, just before the closing banner.
                val tail = StringBuilder()
                for (entry in (tertiary as LinkedHashMap<*, *>).entries) {
                    tail.append(entry.key as String?)
                    tail.append(": ")
                    tail.append(entry.value as String?)
                    tail.append("\n")
                }
                sb.append(tail.toString())
                sb.append(head)
                sb.append("\n")
                return sb.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Unregisters the callback registered by the kind 6 constructor; this relies on `primary` and
     * `tertiary` still holding the manager and callback.
     */
    override fun shutdown() {
        val manager = primary as ConnectivityManager
        val callback = tertiary as NetworkStateCallback
        manager.unregisterNetworkCallback(callback)
    }

    /**
     * Returns true as soon as any known network reports the internet capability, and false when
     * there are no networks or none has it.
     */
    override fun hasActiveNetwork(): Boolean {
        val manager = primary as ConnectivityManager
        return manager.allNetworks.any { net ->
            manager.getNetworkCapabilities(net)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
    }

    /**
     * Builds the native crash JSON from the crash record in `tertiary` (info map `Z2Z_2`, dump
     * directory `ZZz55`, stack info `zz5z2`) and saves it to upload.json inside that directory. It
     * returns null when any step that is not guarded separately throws.
     */
    fun collectCrashInfo(): JSONObject? {
        try {
            val body = CrashBody()
            val header = Header(primary as Context)
            val headerStore = HeaderStore.getInstance()
            val startInfo = ((tertiary as com.facebook.applinks.z2z5Z).Z2Z_2 as CrashInfoMap).values
            // The start time selects a saved header; a missing or unparsable "start_time" falls
            // back to the current time, and a parse failure is also reported.
            val startTime: Long = (try {
                val headerStartTime =
                    if (startInfo != null && !startInfo.isEmpty()) startInfo["start_time"] as String? else null
                headerStartTime?.let { java.lang.Long.parseLong(it) }
            } catch (e: Throwable) {
                RemoteFetcher2.reportCatch(e, "NPTH_CATCH")
                null
            }) ?: System.currentTimeMillis()
            // When a stored header matches, the fresh header is filled from it before being
            // attached to the body.
            val obj = headerStore.findHeader(startTime)
            if (obj != null) {
                header.zZ5Z5(obj)
                header.zz5zz()
                header.Z2Z5()
            }
            Header.Z522Z(header)
            body.setHeader(header)
            body.put("is_native_crash", 1)
            body.put("repack_time", System.currentTimeMillis())
            body.put("crash_uuid", ((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File).name)
            // The fields below are copied only when the info map exists; number fields go through
            // `Long.decode`, which accepts both decimal and "0x" hex, so "0x1F" is stored as 31.
            val crashInfo = tertiary as com.facebook.applinks.z2z5Z?
            val nativeInfo = if (crashInfo != null) (crashInfo.Z2Z_2 as CrashInfoMap).values else null
            if (nativeInfo != null) {
                val pname = nativeInfo["process_name"] as String?
                if (pname != null) {
                    body.put("process_name", pname)
                }
                val start_time = nativeInfo["start_time"] as String?
                if (start_time != null) {
                    // A bad start time is reported and skipped, so the rest of the report still
                    // gets built.
                    try {
                        body.setStartTime(java.lang.Long.decode(start_time))
                    } catch (e: Throwable) {
                        RemoteFetcher2.reportCatch(e, "NPTH_CATCH")
                    }
                }
                val pid = nativeInfo["pid"] as String?
                if (pid != null) {
                    try {
                        body.put("pid", java.lang.Long.decode(pid))
                    } catch (e: Throwable) {
                        RemoteFetcher2.reportCatch(e, "NPTH_CATCH")
                    }
                }
                val tname = nativeInfo["crash_thread_name"] as String?
                if (tname != null) {
                    body.put("crash_thread_name", tname)
                }
                val time = nativeInfo["crash_time"] as String?
                if (time != null) {
                    try {
                        body.put("crash_time", java.lang.Long.decode(time))
                    } catch (e: Throwable) {
                        RemoteFetcher2.reportCatch(e, "NPTH_CATCH")
                    }
                }
                // Prefers the signal data from the stack info and falls back to the "signal_line"
                // map entry when that is null or empty.
                val stackInfo = tertiary as com.facebook.applinks.z2z5Z?
                var data1: String?
                if (stackInfo != null) {
                    data1 = (stackInfo.zz5z2 as NativeStackInfo).getSignalData()
                    if (data1 == null || data1.isEmpty()) {
                        data1 = ((tertiary as com.facebook.applinks.z2z5Z).Z2Z_2 as CrashInfoMap)
                            .values["signal_line"] as String?
                    }
                } else {
                    data1 = null
                }
                body.put("data", data1)
            }
            // Each library's uuid is rewritten by `toUpperHashCode` before going into
            // "crash_lib_uuid"; the key is left out when there are no libraries.
            val lib_infos = ((tertiary as com.facebook.applinks.z2z5Z).zz5z2 as NativeStackInfo).libUuids
            if (!lib_infos.isEmpty()) {
                val crash_lib_uuid = JSONArray()
                val libs = lib_infos.keys
                for (k in libs) {
                    val v = toUpperHashCode(lib_infos[k] as String?)
                    try {
                        val uuidObject = JSONObject()
                        uuidObject.put("lib_name", k)
                        uuidObject.put("lib_uuid", v)
                        crash_lib_uuid.put(uuidObject)
                    } catch (e: JSONException) {
                        RemoteFetcher2.reportCatch(e, "NPTH_CATCH")
                    }
                }
                body.put("crash_lib_uuid", crash_lib_uuid)
            }
            val callbackFile = File((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File, "callback.json")
            // A callback object passed in through `secondary` takes priority, and callback.json is
            // read only when none was supplied.
            var callbackObj: JSONObject?
            if (callbackFile.exists() || secondary as JSONObject? != null) {
                try {
                    callbackObj = secondary as JSONObject?
                    if (callbackObj == null) {
                        val jsonstr = com.facebook.appevents.z2zZ.Z522Z(callbackFile.absolutePath)
                        callbackObj = JSONObject(jsonstr)
                    }
                    // "crash_time" was put in earlier, so `putUniqueKey` below can build a key;
                    // without it, it returns without adding one.
                    CrashBody.mergeCallback(body.json, callbackObj)
                    body.addFilter("has_callback", "true")
                    if (body.json.opt("storage") == null) {
                        val storage = AppUtils2.getStorageInfo()
                        CrashBody.putStorage(body.json, storage)
                    }
                    putUniqueKey(body, body.getHeader(), CrashType.NATIVE)
                } catch (e: Throwable) {
                    RemoteFetcher2.reportCatch(e, "NPTH_CATCH")
                }
                // "java_end" can only come from the merged callback data; if either value is
                // missing, the cost stays -1.
                val crash_time = body.json.optLong("crash_time", -1L)
                val java_end = body.json.optLong("java_end", -1L)
                var total_cost = -1L
                // For example, crash_time 1000 and java_end 3500 give a total_cost of 2500, and
                // the filter gets "2" through integer division by 1000.
                if (java_end != -1L && crash_time != -1L) {
                    total_cost = java_end - crash_time
                }
                try {
                    body.addCustom("total_cost", total_cost.toString())
                    // With no timing data the filter value is -1 / 1000, which gives "0".
                    body.addFilter("total_cost", (total_cost / 1000L).toString())
                } catch (e: Throwable) {
                }
            } else {
                val storage = AppUtils2.getStorageInfo()
                CrashBody.putStorage(body.json, storage)
                body.addFilter("has_callback", "false")
            }
            // Java stack text and the abort message are combined into one "java_data" string,
            // joined with a newline when both exist.
            var javadata = ""
            val javastackFile = File((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File, "javastack.txt")
            if (javastackFile.exists()) {
                try {
                    javadata = TextFiles.read(javastackFile.absolutePath)
                } catch (e: Throwable) {
                    RemoteFetcher2.reportCatch(e, "NPTH_CATCH")
                }
            }

            // This read has no try of its own, so a failure here ends the whole method with null
            // through the outer catch.
            val abortFile = File((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File, "abortmsg.txt")
            if (abortFile.exists()) {
                val abortinfo = TextFiles.read(abortFile.absolutePath)
                if (javadata.isNotEmpty()) {
                    javadata += "\n" + abortinfo
                } else {
                    javadata = abortinfo
                }
            }
            try {
                if (javadata.isNotEmpty()) {
                    body.put("java_data", javadata)
                }
            } catch (e: Throwable) {
                RemoteFetcher2.reportCatch(e, "NPTH_CATCH")
            }
            // Logcat lines and native log lines are added before `decorate`, so the decorator sees
            // them.
            putLogcat(body)
            putFlogLog(body)
            ReportDecorator.decorate(body.json)
            val map = HashMap<String, String>()
            if (isDeviceRooted()) {
                map["is_root"] = "true"
                body.put("is_root", "true")
            } else {
                map["is_root"] = "false"
                body.put("is_root", "false")
            }

            val fdsfile = File(
                CrashPaths.dumpDir(AppSession.appContext, ((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File).name),
                "fds.txt"
            )
            map["has_fds_file"] = if (fdsfile.exists()) "true" else "false"
            val logcatfile = File(
                CrashPaths.dumpDir(AppSession.appContext, ((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File).name),
                "logcat.txt"
            )
            // A logcat file counts as present only when it is longer than 128 bytes, not when it
            // merely exists.
            map["has_logcat_file"] = if (logcatfile.exists() && logcatfile.length() > 128L) "true" else "false"
            val mapfile = File(
                CrashPaths.dumpDir(AppSession.appContext, ((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File).name),
                "maps.txt"
            )
            map["has_maps_file"] = if (mapfile.exists()) "true" else "false"
            map["has_tombstone_file"] =
                if (CrashPaths.tombstoneFile((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File).exists()) "true" else "false"
            val meminfofile = File(
                CrashPaths.dumpDir(AppSession.appContext, ((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File).name),
                "meminfo.txt"
            )
            map["has_meminfo_file"] = if (meminfofile.exists()) "true" else "false"
            val threadsfile = File(
                CrashPaths.dumpDir(AppSession.appContext, ((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File).name),
                "threads.txt"
            )
            map["has_threads_file"] = if (threadsfile.exists()) "true" else "false"
            // Reads the value for "Total FD Count:" from fds.txt; the reader's result is used only
            // when positive, so a missing file or key adds nothing.
            val fdReader: FileValueReader = FileValueReader()
            fdReader.keyPrefix = "Total FD Count:"
            fdReader.file = File(
                CrashPaths.dumpDir(AppSession.appContext, ((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File).name),
                "fds.txt"
            )
            fdReader.separator = ":"
            // The two count readers use -2 here, while the VmSize reader uses -1 with a whitespace
            // separator.
            fdReader.lastValue = -2
            val fd_count = fdReader.readValue()
            // The "fd_leak" filter compares against a fixed limit of 960, and "threads_leak" below
            // uses 350.
            if (fd_count > 0) {
                map["fd_leak"] = if (fd_count > 960) "true" else "false"
                body.put("fd_count", fd_count)
            }

            val threadsReader: FileValueReader = FileValueReader()
            threadsReader.keyPrefix = "Total Threads Count:"
            threadsReader.file = File(
                CrashPaths.dumpDir(AppSession.appContext, ((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File).name),
                "threads.txt"
            )
            threadsReader.separator = ":"
            threadsReader.lastValue = -2
            val threads_count = threadsReader.readValue()
            if (threads_count > 0) {
                map["threads_leak"] = if (threads_count > 350) "true" else "false"
                body.put("threads_count", threads_count)
            }

            // Reads "VmSize:" from meminfo.txt, splitting on runs of whitespace rather than on a
            // colon.
            val memReader: FileValueReader = FileValueReader()
            memReader.keyPrefix = "VmSize:"
            memReader.file = File(
                CrashPaths.dumpDir(AppSession.appContext, ((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File).name),
                "meminfo.txt"
            )
            memReader.separator = "\\s+"
            memReader.lastValue = -1
            val vm_size = memReader.readValue()
            if (vm_size > 0) {
                // When `NativeImpl.f()` is true the limit is `Long.MAX_VALUE`, so "memory_leak" is
                // always "false"; otherwise the limit depends on `Header.z2Zz5()`.
                val vmsize = if (NativeImpl.f()) java.lang.Long.MAX_VALUE else if (Header.z2Zz5()) 3891200L else 2867200L
                map["memory_leak"] = if (vm_size > vmsize) "true" else "false"
                body.put("memory_size", vm_size)
            }

            map["sdk_version"] = "0.0.1-alpha.1"
            map["has_java_stack"] = (body.json.opt("java_data") != null).toString()

            val threadsfile2 = File(
                CrashPaths.dumpDir(AppSession.appContext, ((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File).name),
                "pthreads.txt"
            )
            val leadThreadsArray: JSONArray = com.facebook.applinks.z2z5Z.zZ5Z2(
                threadsfile2,
                File(
                    CrashPaths.dumpDir(AppSession.appContext, ((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File).name),
                    "rountines.txt"
                )
            )
            // The leaked-thread entries from pthreads.txt and rountines.txt are counted, and
            // written to leakd_threads.txt only when the count is non-zero.
            val size = leadThreadsArray.length()
            map["leak_threads_count"] = size.toString()
            if (size > 0) {
                try {
                    com.facebook.appevents.z2zZ.ZZZ2Z(
                        File(
                            CrashPaths.dumpDir(
                                AppSession.appContext,
                                ((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File).name
                            ), "leakd_threads.txt"
                        ), leadThreadsArray
                    )
                } catch (e: Throwable) {
                }
            }
            // Filters are added last, so "has_logcat" reflects the logcat array that `putLogcat`
            // stored.
            body.addFilter("has_logcat", body.hasLogcat().toString())
            body.addFilter("is_64_devices", Header.z2Zz5().toString())
            body.addFilter("is_64_runtime", NativeImpl.f().toString())
            body.addFilter("is_x86_devices", Header.z2Zz2().toString())
            body.addFilters(map)
            // The same JSON object is both saved next to the crash files and returned to the
            // caller.
            val upload_json = File((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File, "upload.json")
            val result = body.json
            com.facebook.appevents.z2zZ.Z55Z2(upload_json, result)
            return result
        } catch (e: Throwable) {
            // Any uncaught failure while building the report is reported with the catch tag and
            // turned into a null result.
            RemoteFetcher2.reportCatch(e, "NPTH_CATCH")
            return null
        }
    }

    /**
     * Adds an array of the logcat lines that belong to the crashed process to the body, asking
     * `NativeImpl.a` to produce logcat.txt first if it does not exist yet.
     */
    fun putLogcat(body: CrashBody) {
        val logcatFile = File(
            CrashPaths.dumpDir(AppSession.appContext, ((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File).name),
            "logcat.txt"
        )
        // The same native call with the same arguments is also used by `createLogcatFile`.
        if (!logcatFile.exists()) {
            NativeImpl.a(logcatFile.absolutePath, 512.toString(), 1.toString())
        }

        val array = JSONArray()
        val builder = StringBuilder(" ")
        // The match string is whatever `TextConcat.appendAll` returns for the recorded "pid" with
        // a space and a builder that already starts with a space.
        val pid = TextConcat.appendAll(
            ((tertiary as com.facebook.applinks.z2z5Z).Z2Z_2 as CrashInfoMap).values["pid"] as String?,
            " ", builder
        )
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader(logcatFile))
            // Only the tail is scanned: a 600000-byte file skips its first 88000 characters and
            // reads the rest.
            if (logcatFile.length() > 512000L) {
                reader.skip(logcatFile.length() - 512000L)
            }
            while (true) {
                val line = reader.readLine() ?: break
                // Lines longer than 32 characters are matched on their first 31, and shorter ones,
                // including a 32-character line, are matched whole.
                val prefix = if (line.length > 32) {
                    line.substring(0, 31)
                } else line
                if (prefix.contains(pid)) {
                    array.put(line)
                }
            }
        } catch (e: Throwable) {
        }
        closeQuietly(reader)
        body.put("logcat", array)
    }

    /**
     * Turns flog.txt into a "native_log" array with one entry per line; when the file is absent,
     * the body gets no such key.
     */
    fun putFlogLog(body: CrashBody) {
        val flogfile = File((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File, "flog.txt")
        if (!flogfile.exists()) {
            return
        }
        try {
            val data = com.facebook.appevents.z2zZ.Z522Z(flogfile.absolutePath)
            val arr = JSONArray()
            // A null read still stores an empty array.
            if (data != null) {
                val split = Pattern.compile("\n").split(data)
                for (s in split) {
                    arr.put(s)
                }
            }
            body.put("native_log", arr)
        } catch (e: Throwable) {
            RemoteFetcher2.reportCatch(e, "NPTH_CATCH")
        }
    }

    /**
     * Passes the crash record's dump directory to `com.facebook.appevents.z2zZ.ZZZ55` and returns
     * its answer.
     */
    fun hasValidFile(): Boolean {
        return com.facebook.appevents.z2zZ.ZZZ55((tertiary as com.facebook.applinks.z2z5Z).ZZz55 as File)
    }

    /**
     * Asks each parser in order whether the image has an MPF header, and returns true at the first
     * yes; with no parsers or no yes it returns false.
     */
    @Throws(IOException::class)
    override fun hasImageData(): Boolean {
        val rewinder = tertiary as com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
        val byteArrayPool = primary as ArrayPool
        val parsers = secondary as ArrayList<*>
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as ImageHeaderParser
            var stream: RecyclableBufferedInputStream? = null
            val result = try {
                stream = RecyclableBufferedInputStream(
                    FileInputStream(rewinder.rewindAndGet().fileDescriptor),
                    byteArrayPool
                )
                parser.hasJpegMpf(stream, byteArrayPool)
            } finally {
                // Releasing hands the buffer back to the pool, and the rewind leaves the
                // descriptor at the start for the next parser and for any later decode.
                stream?.release()
                rewinder.rewindAndGet()
            }
            if (result) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the first orientation that differs from -1, giving the next parser a chance whenever
     * one returns -1; it returns -1 when none knows.
     */
    @Throws(IOException::class)
    override fun readImageOrientation(): Int {
        val rewinder = tertiary as com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
        val byteArrayPool = primary as ArrayPool
        val parsers = secondary as ArrayList<*>
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as ImageHeaderParser
            var stream: RecyclableBufferedInputStream? = null
            val result = try {
                stream = RecyclableBufferedInputStream(
                    FileInputStream(rewinder.rewindAndGet().fileDescriptor),
                    byteArrayPool
                )
                parser.getOrientation(stream, byteArrayPool)
            } finally {
                stream?.release()
                rewinder.rewindAndGet()
            }
            // -1 is treated as "unknown" here, so a parser's -1 never ends the loop early.
            if (result != -1) {
                return result
            }
        }
        return -1
    }

    /**
     * Returns the first type other than `UNKNOWN`; `UNKNOWN` is the result when the list is empty
     * or every parser fails to recognise the image.
     */
    @Throws(IOException::class)
    override fun readImageType(): ImageType {
        val rewinder = tertiary as com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
        val byteArrayPool = primary as ArrayPool
        val parsers = secondary as ArrayList<*>
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as ImageHeaderParser
            var stream: RecyclableBufferedInputStream? = null
            val type = try {
                stream = RecyclableBufferedInputStream(
                    FileInputStream(rewinder.rewindAndGet().fileDescriptor),
                    byteArrayPool
                )
                parser.getType(stream)
            } finally {
                stream?.release()
                rewinder.rewindAndGet()
            }
            if (type != ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageType.UNKNOWN
    }

    /**
     * Decodes the descriptor with the caller's options, taking a detour only on SDK 34 with a
     * hardware config, the `defaultPool` flag set and an MPF image.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val fileDescriptor = (tertiary as com.bumptech.glide.load.data.ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor
        // The descriptor is fetched once after a rewind; `hasImageData` rewinds again at the end,
        // so the decode below still starts at byte 0.
        if (Build.VERSION.SDK_INT == 34 && options.inPreferredConfig == Bitmap.Config.HARDWARE) {
            if (ProcessTraceHelper.defaultPool.get() as Boolean) {
                val hasMrf: Boolean = try {
                    // An `IOException` while probing is treated as "no MPF data", which leads to
                    // the plain decode at the end.
                    val result = hasImageData()
                    Log.isLoggable("GlideBitmapFactory", 2)
                    result
                } catch (e: IOException) {
                    Log.isLoggable("GlideBitmapFactory", 2)
                    false
                }
                // The image is decoded in software as ARGB_8888 and handed to `convertGainmap`,
                // while the caller's options are switched back to HARDWARE whatever the outcome.
                if (hasMrf) {
                    Checks.argument(options.inPreferredConfig == Bitmap.Config.HARDWARE, "")
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    var decoded: Bitmap? = null
                    try {
                        decoded = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
                        if (decoded == null) {
                            return null
                        }
                        // A null software decode returns null straight away without calling the
                        // converter.
                        return RemoteFetcher2.convertGainmap(decoded)
                    } finally {
                        // finally runs after convertGainmap has returned, so the software copy
                        // is recycled only once the hardware bitmap exists.
                        decoded?.recycle()
                        options.inPreferredConfig = Bitmap.Config.HARDWARE
                    }
                }
            }
        }
        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
    }

    /**
     * Chooses the converter from the drawable's runtime type: bitmap drawables go through
     * `secondary`, GIF wrappers through `tertiary`, and anything else yields null.
     */
    override fun transcode(resource: ValueSource, options: EncodeOptions): ValueSource? {
        val drawable = resource.get() as Drawable?
        if (drawable is BitmapDrawable) {
            // The bitmap is wrapped with the pool from `primary`; the `!!` throws if `obtain`
            // returns null.
            val bitmapResource = PooledBitmap.obtain(drawable.bitmap, primary as com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool)
            return (secondary as ClassConverter).transcode(bitmapResource!!, options)
        }
        // The GIF path hands on the original resource unchanged rather than a new wrapper.
        if (drawable is GifResourceWrapper) {
            return (tertiary as ClassConverter).transcode(resource, options)
        }
        return null
    }

    companion object {
        /**
         * Cached result of `isDeviceRooted`: null until the first check, then fixed for the life
         * of the process unless it is reassigned.
         */
        @JvmField
        var rootState: Boolean? = null

        /**
         * Treats a null array and an empty array the same.
         */
        @JvmStatic
        fun isEmptyArray(array: JSONArray?): Boolean {
            return array == null || array.length() == 0
        }

        /**
         * Walks every name except the last and returns the object that should contain the last
         * key, so ("a", "b", "c") returns `jsonObject.a.b`; a missing step or a null input gives
         * null.
         */
        @JvmStatic
        fun optNestedObject(jsonObject: JSONObject?, vararg names: String): JSONObject? {
            if (jsonObject == null) {
                RuntimeException()
                return null
            }
            var current: JSONObject = jsonObject
            var i = 0
            // With a single name the loop does not run and the input object itself is returned.
            while (i < names.size - 1) {
                current = current.optJSONObject(names[i]) ?: return null
                i++
            }
            return current
        }

        /**
         * Reorders the first 16 characters in pairs: "0123456789ABCDEF" becomes
         * "67452301AB89EFCD". With 32 or more characters, characters 16 to 31 and then a '0' are
         * appended, and the whole result is uppercased.
         */
        @JvmStatic
        fun toUpperHashCode(str: String?): String {
            val sb = StringBuilder()
            try {
                // Strings shorter than 16 characters are only uppercased, and a null input makes
                // `!!` throw into the catch, which leaves an empty result.
                if (str!!.length < 16) {
                    sb.append(str)
                } else {
                    sb.append(str[6])
                    sb.append(str[7])
                    sb.append(str[4])
                    sb.append(str[5])
                    sb.append(str[2])
                    sb.append(str[3])
                    sb.append(str[0])
                    sb.append(str[1])
                    sb.append(str[10])
                    sb.append(str[11])
                    sb.append(str[8])
                    sb.append(str[9])
                    sb.append(str[14])
                    sb.append(str[15])
                    sb.append(str[12])
                    sb.append(str[13])
                    // Characters after index 31 are dropped.
                    if (str.length >= 32) {
                        sb.append(str.substring(16, 32))
                        sb.append('0')
                    }
                }
            } catch (e: Throwable) {
                RemoteFetcher2.reportCatch(e, "NPTH_CATCH")
            }
            return sb.toString().uppercase(Locale.getDefault())
        }

        /**
         * Checks a fixed list of `su` paths and caches the answer in `rootState`, so the files are
         * checked only until the first answer is stored.
         */
        @JvmStatic
        fun isDeviceRooted(): Boolean {
            val cached = rootState
            if (cached != null) {
                return cached
            }
            val filePaths = arrayOf(
                "/data/local/su",
                "/data/local/bin/su",
                "/data/local/xbin/su",
                "/system/xbin/su",
                "/system/bin/su",
                "/system/bin/.ext/su",
                "/system/bin/failsafe/su",
                "/system/sd/xbin/su",
                "/system/usr/we-need-root/su",
                "/sbin/su",
                "/su/bin/su"
            )
            // The first path that exists ends the search; a path that throws is reported and the
            // next one is still tried.
            for (path in filePaths) {
                try {
                    if (File(path).exists()) {
                        rootState = true
                        return true
                    }
                } catch (e: Throwable) {
                    RemoteFetcher2.reportCatch(e, "NPTH_CATCH")
                }
            }
            rootState = false
            return false
        }

        /**
         * Lists of up to 384 entries are returned unchanged, as the same object; longer ones are
         * copied.
         */
        @JvmStatic
        fun trimArrayToLimit(logcat: JSONArray): JSONArray {
            // Keeps the first 256 and the last 128 entries
            if (logcat.length() <= 384) {
                return logcat
            }
            // From 1000 entries, indexes 0 to 255 are kept, then 872 to 999, since `1000 - (384 -
            // 256)` is 872.
            val trimmed = JSONArray()
            for (i in 0 until 256) {
                trimmed.put(logcat.opt(i))
            }
            for (i in 256 until 384) {
                trimmed.put(logcat.opt(logcat.length() - (384 - i)))
            }
            return trimmed
        }

        /**
         * Tries to delete every file directly inside apmps/crashCommand under the app's files
         * directory, and does nothing if the directory is missing or cannot be listed.
         */
        @JvmStatic
        fun cleanCrashCommands() {
            val crashCommandFile = File(AppSession.appContext.filesDir, "apmps/crashCommand")
            if (crashCommandFile.exists()) {
                val files = crashCommandFile.listFiles()
                if (files != null) {
                    // A failure for one file is reported and the delete is tried again, and the
                    // loop then goes on to the rest.
                    for (file in files) {
                        try {
                            Pattern.compile("_").split(file.name)[0] == "0"
                            file.delete()
                        } catch (e: Throwable) {
                            RemoteFetcher2.reportCatch(e, "NPTH_CATCH")
                            try {
                                file.delete()
                            } catch (ex: Throwable) {
                            }
                        }
                    }
                }
            }
        }

        /**
         * Returns true when the object is null, has no keys, or has no non-empty "logcat" array.
         */
        @JvmStatic
        fun isEmptyObject(header: JSONObject?): Boolean {
            return header == null || header.length() == 0 || isEmptyArray(
                header.optJSONArray("logcat")
            )
        }

        /**
         * Needs at least one name: the last one is the key read with `optInt`, and `def` is
         * returned when the path is missing or the value is absent.
         */
        @JvmStatic
        fun optNestedInt(jsonObject: JSONObject?, def: Int, vararg names: String): Int {
            val target = optNestedObject(jsonObject, *names) ?: return def
            return target.optInt(names[names.size - 1], def)
        }

        /**
         * Ignores null and drops any error thrown by `close`.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            closeable?.let {
                try {
                    it.close()
                } catch (e: Throwable) {
                }
            }
        }

        /**
         * Recomputes whether any network has internet access and stores the answer in the holder
         * while its target is still reachable.
         */
        @JvmStatic
        fun updateNetworkState(provider: DrawAdProvider, network: Network, available: Boolean) {
            // The network that fired the callback uses the passed `available` flag, while every
            // other network is checked through its current capabilities.
            val hasActiveNetwork = (provider.primary as ConnectivityManager).allNetworks.any { net ->
                val hasCapability = if (net == network) {
                    available
                } else {
                    val capabilities = (provider.primary as ConnectivityManager).getNetworkCapabilities(
                        net
                    )
                    capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                }
                hasCapability
            }

            (provider.secondary as NetworkStatusHolder).run {
                // When the weak target has been cleared, `shutdown()` is called in the holder's
                // scope and `isOnline` is not updated.
                targetRef.get()?.let { _ ->
                    isOnline = hasActiveNetwork
                } ?: shutdown()
            }
        }


        /**
         * Returns the logcat file under the dump directory for `path`, reusing it when it already
         * has content.
         */
        @JvmStatic
        fun createLogcatFile(path: String?): File {
            val logcatFile = File(CrashPaths.dumpDir(AppSession.appContext, path), "logcat.txt")
            // An existing but empty file is handed to the native writer again, the same as a
            // missing one.
            if (logcatFile.exists() && logcatFile.length() > 0L) {
                return logcatFile
            }
            logcatFile.parentFile.mkdirs()
            try {
                logcatFile.createNewFile()
            } catch (e: IOException) {
            }
            NativeImpl.a(logcatFile.absolutePath, 512.toString(), 1.toString())
            return logcatFile
        }

        /**
         * Makes sure the current dump has a logcat file and, only when `collectExtraFiles` is set,
         * creates maps, fds, meminfo and threads files that are missing.
         */
        @JvmStatic
        fun ensureNativeDumpFiles() {
            try {
                createLogcatFile(AppSession.currentDumpName())
                // Each extra file is created and passed to its own `NativeImpl` call only when
                // absent, so existing dumps are left as they are; any failure is silently dropped.
                if (AppSession.collectExtraFiles) {
                    val mapsFile = File(CrashPaths.currentDumpDir(AppSession.appContext), "maps.txt")
                    if (!mapsFile.exists()) {
                        mapsFile.parentFile.mkdirs()
                        try {
                            mapsFile.createNewFile()
                        } catch (e: IOException) {
                        }
                        NativeImpl.f(mapsFile.absolutePath)
                    }
                    val fdsFile = File(CrashPaths.currentDumpDir(AppSession.appContext), "fds.txt")
                    if (!fdsFile.exists()) {
                        fdsFile.parentFile.mkdirs()
                        try {
                            fdsFile.createNewFile()
                        } catch (e: IOException) {
                        }
                        NativeImpl.e(fdsFile.absolutePath)
                    }
                    val meminfoFile = File(CrashPaths.currentDumpDir(AppSession.appContext), "meminfo.txt")
                    if (!meminfoFile.exists()) {
                        meminfoFile.parentFile.mkdirs()
                        try {
                            meminfoFile.createNewFile()
                        } catch (e: IOException) {
                        }
                        NativeImpl.d(meminfoFile.absolutePath)
                    }
                    val threadsFile = File(CrashPaths.currentDumpDir(AppSession.appContext), "threads.txt")
                    if (!threadsFile.exists()) {
                        threadsFile.parentFile.mkdirs()
                        try {
                            threadsFile.createNewFile()
                        } catch (e: IOException) {
                        }
                        NativeImpl.g(threadsFile.absolutePath)
                    }
                }
            } catch (e: Throwable) {
            }
        }

        /**
         * Looks up a four-argument `setPermissions` method on `android.os.FileUtils` by
         * reflection, calls it statically with the path, mode 493 and -1 twice, and silently does
         * nothing on any failure.
         */
        @JvmStatic
        fun setFilePermissions(path: String?) {
            val args = arrayOfNulls<Any>(4)
            args[0] = path
            args[1] = 493
            args[3] = -1
            // `args[3]` is assigned first, so both trailing arguments are -1.
            args[2] = args[3]
            val primitiveWrappers = PackageInfoUtils.primitiveWrappers
            try {
                val aClazz = Class.forName("android.os.FileUtils")
                val parameterTypes = arrayOfNulls<Class<*>>(4)
                var i = 0
                while (i < 4) {
                    // The argument types come from the boxed values; a null path leaves a null
                    // type, which makes `isAssignableFrom` throw, and the catch below swallows it.
                    parameterTypes[i] = args[i]?.javaClass
                    i++
                }
                var curClazz: Class<*> = aClazz
                while (true) {
                    var found: Method? = null
                    for (method in curClazz.declaredMethods) {
                        if (method.name != "setPermissions") {
                            continue
                        }
                        val clazzParams = method.parameterTypes
                        if (clazzParams == null || clazzParams.size != 4) {
                            continue
                        }
                        var allFound = true
                        for (j in clazzParams.indices) {
                            // A boxed `Integer` cannot match an `int` parameter directly, so the
                            // wrapper map is used to accept a primitive parameter whose boxed form
                            // matches.
                            if (!clazzParams[j].isAssignableFrom(parameterTypes[j])) {
                                if (!primitiveWrappers.containsKey(clazzParams[j]) ||
                                    (primitiveWrappers[clazzParams[j]] as Class<*>) != primitiveWrappers[parameterTypes[j]]
                                ) {
                                    allFound = false
                                    break
                                }
                            }
                        }
                        if (allFound) {
                            found = method
                            break
                        }
                    }
                    if (found == null) {
                        // Walks up the superclasses and stops with `NoSuchMethodException`, which
                        // is caught below, once none is left.
                        curClazz = curClazz.superclass ?: throw NoSuchMethodException()
                        continue
                    }
                    // The method may not be public, so access is forced before calling it with a
                    // null receiver.
                    found.isAccessible = true
                    found.invoke(null, *args)
                    return
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Writes "unique_key" into the header's `z2Z5z` object when a header is given, otherwise
         * into the body JSON, and skips the write when the needed data is missing.
         */
        @JvmStatic
        fun putUniqueKey(body: CrashBody, header: Header?, crashType: CrashType) {
            if (body.json == null) {
                return
            }
            val crash_time = body.json!!.optLong("crash_time")
            val aid = AppSession.getParams().getAid()
            // No key is added when "crash_time" is missing or not positive, or when the crash
            // type's tag is empty.
            if (crash_time <= 0 || TextUtils.isEmpty(crashType.tag)) {
                return
            }
            try {
                // `trimIndent` removes the blank first and last lines and the indent, leaving for
                // example "android__1234_5000_" followed by `crashType` as a string, for aid 1234
                // and crash_time 5000.
                val unique_key = """
     android__${aid}_${crash_time}_$crashType
     """.trimIndent()
                // With a header whose `z2Z5z` is null, nothing is written, not even into the body.
                if (header != null) {
                    if (null == header.z2Z5z) {
                        return
                    }
                    header.z2Z5z!!.put("unique_key", unique_key)
                } else {
                    body.json!!.put("unique_key", unique_key)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Returns anr_trace.txt in the current dump directory, copying the system ANR traces into
         * it first when it is missing and the setting equals 1.
         */
        @JvmStatic
        fun copyAnrTraces(): File {
            val file = File(CrashPaths.currentDumpDir(AppSession.appContext), "anr_trace.txt")
            // Both the setting check and the copy are skipped when the file already exists, so an
            // earlier copy is never overwritten.
            if (!file.exists() &&
                SettingsReader.getInt("custom_event_settings", "npth_simple_setting", "anr_with_traces_txt") == 1
            ) {
                val traces = File("/data/anr/traces.txt")
                if (traces.exists()) {
                    var reader: BufferedReader? = null
                    var writer: BufferedWriter? = null
                    try {
                        file.parentFile.mkdirs()
                        reader = BufferedReader(FileReader(traces))
                        writer = BufferedWriter(FileWriter(file))
                        // Copies lines until about 1 MB of text has been written
                        var copied = 0
                        do {
                            val line = reader.readLine() ?: break
                            writer.write(line)
                            writer.write(10)
                            // The limit is checked after each whole line, so the copy can go past
                            // it by up to one line.
                            copied += line.length
                        } while (copied < 1048576)
                    } catch (e: IOException) {
                    } finally {
                        closeQuietly(reader)
                        closeQuietly(writer)
                    }
                }
            }
            // The file is returned whether or not it was created, so callers must check that it
            // exists.
            return file
        }
    }
}
