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

/**
 * One class serves several unrelated roles, chosen by kind. What primary, secondary and tertiary
 * hold depends on which constructor ran, and each method casts the slots to the types its own
 * constructor stored. Calling a method meant for another kind fails with ClassCastException.
 */
class DrawAdProvider : Installable, com.facebook.internal.ZZZz2, EmptyMarker2,
    StateContract, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.z2Zz2, ClassConverter {
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    /**
     * Leaves all three slots null, so only kind-independent members, or ones that tolerate null
     * slots, can be used on such an instance.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Kind 8 keeps the given context as passed. Every other kind stores the application context,
     * which lives as long as the process.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                this.secondary = null
                this.primary = context
            }
            else -> {
                this.primary = context.applicationContext
                this.secondary = DefaultHolder.value
                this.tertiary = RequestTracker()
            }
        }
    }

    /**
     * Kind 11. The lazy value captures this instance and is only computed on first access, not
     * here.
     */
    constructor(providers: Set<*>, recorder: com.moloco.sdk.acm.recorder.z2z5Z) {
        kind = 11
        primary = providers
        secondary = recorder
        tertiary = lazy(com.moloco.sdk.acm.services.Z522Z(this, 16))
    }

    /**
     * Kind 2. The activity is held weakly so this object does not keep it alive; the list starts
     * empty.
     */
    constructor(activity: LatenlatActivity) {
        kind = 2
        val bytes = byteArrayOf(14, 0, 69, 93, 66, 80, 27, 26)
        StringDecoder.decode(bytes, ByteKeys.KEY)
        this.primary = WeakReference(activity)
        this.secondary = ArrayList<Any?>()
        this.tertiary = ActivityDrawAdProvider(this, 4)
    }

    /**
     * Kind 0: a plugin factory. init builds a fresh config on every invokeWithState call, body
     * configures it, and the key carries the name plus the reflected PluginInstance type.
     */
    constructor(name: String, init: Function0<Any?>, body: Function1<Any?, Any?>) {
        kind = 0
        this.primary = init
        this.secondary = body
        val instanceClass = Reflection.getOrCreateKotlinClass(PluginInstance::class.java)
        var type: KType? = null
        // If building the parameterised type throws, type stays null and the key still carries the
        // bare class.
        try {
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
        val typeInfo = TypeInfo(instanceClass, type)
        this.tertiary = AttributeKey<PluginInstance>(name, typeInfo)
    }

    /**
     * Kind 6. The callback is registered here, so shutdown must be called to unregister it. 12 is
     * the value of NetworkCapabilities.NET_CAPABILITY_INTERNET, the same capability
     * hasActiveNetwork checks by name.
     */
    constructor(connectivityManager: ConnectivityManager, holder: NetworkStatusHolder) {
        kind = 6
        this.primary = connectivityManager
        this.secondary = holder
        holder.observer = this
        val callback = NetworkStateCallback(this, 0)
        this.tertiary = callback
        val networkRequest = NetworkRequest.Builder().addCapability(12).build()
        connectivityManager.registerNetworkCallback(networkRequest, callback)
    }

    /**
     * The body runs against the builder before onClose and hooks are read, so both reflect what
     * the body set. Hooks are installed in the order the body registered them.
     */
    override fun attach(client: ConfigHolder6, value: Any) {
        val instance = value as PluginInstance
        val config = instance.config
        val builder = TaskQueue2(client, config as Any)
        instance.body.invoke(builder)
        instance.onClose = builder.pool as () -> Unit
        val hooks = builder.tasks
        val size = hooks.size
        var i = 0
        while (i < size) {
            val hookHandler = hooks[i] as CallbackPair
            i++
            hookHandler.callback.install(client, hookHandler.block)
        }
    }

    /**
     * init is invoked anew on each call, and function sees the config before the instance is built
     * around it.
     */
    override fun install(config: Function1<*, *>?): Any {
        @Suppress("UNCHECKED_CAST")
        val function = (config ?: {}) as (value: Any?) -> Unit
        val data = (primary as Function0<Any?>).invoke()
        function(data)
        val body = secondary as Function1<Any?, Any?>
        val key = tertiary as AttributeKey<*>
        return PluginInstance(key, data, body)
    }

    override val key: AttributeKey<*>
        get() {
        return tertiary as AttributeKey<*>
    }

    fun onRemoved() = Unit

    /**
     * The logged text is "Caught exception: <message>", or just "Caught exception" when there is
     * no message.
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
        val text = TextUtils.join(": ", parts)
        logger.z2z5Z(com.facebook.login.z2zz5(request, 3, null, null, text, null))
    }

    /**
     * With a null res the user id is stored as null. A missing "id" throws JSONException, which is
     * logged the same way as in zz5zz, and then the handler is not called.
     */
    override fun zZ5Z2(res: JSONObject?) {
        val bundle = primary as Bundle
        val handler = secondary as com.facebook.login.z2zZ
        try {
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
     * Kind 7 renders a report: the head line, the secondary map, ROM and device details, app
     * version, the tertiary map, and the head line again as a footer.
     */
    override fun a() {
        val publisher = primary as com.moloco.sdk.internal.publisher.z22
        val adModel = tertiary as com.moloco.sdk.internal.ortb.model.ZZZ52
        val listener = secondary as com.moloco.sdk.internal.publisher.z25
        val task = com.moloco.sdk.internal.publisher.zZ225(publisher, listener, adModel, null)
        publisher.Z.launch(block = task)
    }

    override fun Z55Z5(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.z2zz) {
        val publisher = primary as com.moloco.sdk.internal.publisher.z22
        val task = com.moloco.sdk.internal.publisher.Z55ZZ(
            publisher,
            secondary as com.moloco.sdk.internal.publisher.z25, error, null
        )
        publisher.Z.launch(block = task)
    }

    override fun z2zz(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.z2z5Z) {
        val publisher = primary as com.moloco.sdk.internal.publisher.z22
        val task = com.moloco.sdk.internal.publisher.z2zz2(
            publisher,
            secondary as com.moloco.sdk.internal.publisher.z25, error, null
        )
        publisher.Z.launch(block = task)
    }

    override fun toString(): String {
        when (kind) {
            7 -> {
                val sb = StringBuilder()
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
                // ROM detection runs once; the result is cached in RomUtils.romInfo and reused by
                // later calls.
                var romInfo = RomUtils.romInfo
                if (romInfo == null) {
                    RomUtils.romInfo = RomInfo(9)
                    // Brand and manufacturer are lowercased before matching and fall back to
                    // "unknown" when empty or unreadable.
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
                    if (RomUtils.matches(brand, manufacturer, RomUtils.emuiRoms)) {
                        RomUtils.romInfo.name = RomUtils.emuiRoms[0]
                        val emuiVersion = RomUtils.getSystemProperty("ro.build.version.emui")
                        // Only the text after the first underscore is kept, so "A_1.2" gives
                        // "1.2"; a value with no underscore is used whole.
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
                            // An unmatched device is named after its lowercased manufacturer.
                            RomUtils.romInfo.name = manufacturer
                        }
                        RomUtils.romInfo.version = RomUtils.getSystemProperty("")
                    }
                    romInfo = RomUtils.romInfo
                }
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
                // -1 stands for an unknown version code: an empty package name or a package that
                // cannot be found.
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
     * Must pair with the registration in the kind 6 constructor. ConnectivityManager throws
     * IllegalArgumentException when asked to unregister a callback that is not registered, so this
     * is not repeatable.
     */
    override fun shutdown() {
        val manager = primary as ConnectivityManager
        val callback = tertiary as NetworkStateCallback
        manager.unregisterNetworkCallback(callback)
    }

    /**
     * True when any network declares the internet capability, whether or not it has been
     * validated.
     */
    override fun hasActiveNetwork(): Boolean {
        val manager = primary as ConnectivityManager
        return manager.allNetworks.any { net ->
            manager.getNetworkCapabilities(net)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
    }

    /**
     * Bitmap drawables are converted through the bitmap path and GIF wrappers are delegated; any
     * other drawable yields null.
     */
    override fun transcode(resource: ValueSource, options: EncodeOptions): ValueSource? {
        val drawable = resource.get() as Drawable?
        if (drawable is BitmapDrawable) {
            val bitmapResource = DecodedBitmap.obtain(drawable.bitmap, primary as BitmapPool)
            return (secondary as ClassConverter).transcode(bitmapResource, options)
        }
        if (drawable is GifResourceWrapper) {
            return (tertiary as ClassConverter).transcode(resource, options)
        }
        return null
    }

    companion object {
        @JvmField
        var rootState: Boolean? = null

        @JvmStatic
        fun isEmptyArray(array: JSONArray?): Boolean {
            return array == null || array.length() == 0
        }

        /**
         * Walks every name except the last and leaves the last for the caller to read. For names
         * ("a", "b", "c") it returns obj.a.b. With one name, or none, it returns the object
         * itself; a null object or a missing level gives null.
         */
        @JvmStatic
        fun optNestedObject(jsonObject: JSONObject?, vararg names: String): JSONObject? {
            if (jsonObject == null) {
                RuntimeException()
                return null
            }
            var current: JSONObject = jsonObject
            var i = 0
            while (i < names.size - 1) {
                current = current.optJSONObject(names[i]) ?: return null
                i++
            }
            return current
        }

        /**
         * Swaps character pairs within groups of 8, 4 and 4 in the first 16 characters, so
         * "0123456789abcdef" becomes "67452301AB89EFCD". From 32 characters on, characters 16 to
         * 31 follow unchanged, plus a trailing '0'. Lengths 16 to 31 keep only the reordered 16
         * characters. Shorter strings are copied unchanged. A null input is reported and yields
         * "".
         */
        @JvmStatic
        fun toUpperHashCode(str: String?): String {
            val sb = StringBuilder()
            try {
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
         * The first result is cached in rootState for the life of the process; a path that cannot
         * be checked is reported and skipped.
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

        @JvmStatic
        fun trimArrayToLimit(logcat: JSONArray): JSONArray {
            // Keeps the first 256 and the last 128 entries
            if (logcat.length() <= 384) {
                return logcat
            }
            val trimmed = JSONArray()
            for (i in 0 until 256) {
                trimmed.put(logcat.opt(i))
            }
            // For 1000 entries, this picks indices 872 to 999.
            for (i in 256 until 384) {
                trimmed.put(logcat.opt(logcat.length() - (384 - i)))
            }
            return trimmed
        }

        @JvmStatic
        fun cleanCrashCommands() {
            val crashCommandFile = File(AppSession.appContext.filesDir, "apmps/crashCommand")
            if (crashCommandFile.exists()) {
                val files = crashCommandFile.listFiles()
                if (files != null) {
                    // Every entry in the directory is deleted. A failure is reported and deletion
                    // is attempted once more.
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
         * Also true when the logcat array is missing or empty, even if other keys are present.
         */
        @JvmStatic
        fun isEmptyObject(header: JSONObject?): Boolean {
            return header == null || header.length() == 0 || isEmptyArray(
                header.optJSONArray("logcat")
            )
        }

        /**
         * The last name is the int key and the ones before it are the path. For ("a", "b"), it
         * reads obj.a.b and returns def when the path is missing. At least one name is required;
         * with none, names[-1] throws.
         */
        @JvmStatic
        fun optNestedInt(jsonObject: JSONObject?, def: Int, vararg names: String): Int {
            val target = optNestedObject(jsonObject, *names) ?: return def
            return target.optInt(names[names.size - 1], def)
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            closeable?.let {
                try {
                    it.close()
                } catch (e: Throwable) {
                }
            }
        }

        @JvmStatic
        fun updateNetworkState(provider: DrawAdProvider, network: Network, available: Boolean) {
            // The network that changed is judged by available instead of being queried; all other
            // networks are checked for the internet capability.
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
                targetRef.get()?.let { _ ->
                    isOnline = hasActiveNetwork
                } ?: shutdown()
            }
        }

    }
}
