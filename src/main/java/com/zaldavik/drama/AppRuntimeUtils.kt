/*
 * Collects process-wide helpers for an Android app. It gates analytics dispatch on a volatile
 * initialized flag, works out the process name and ROM version string, and writes memory
 * statistics into a caller's JSONObject. It also formats hour/minute text, shows or hides certain
 * controls on the current episode, and reads and writes typed SharedPreferences values. State
 * lives in mutable static fields: initialized must be true before any tracking call,
 * cachedProcessName and the BuildConfig fields memoize lookups, and preferences must be assigned
 * before the preference helpers have any effect.
 */
package com.zaldavik.drama

import android.app.ActivityManager
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.model.DataUrlLoader
import com.bumptech.glide.load.model.DirectResourceLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.MediaStoreFileLoader
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.ResourceUriLoader
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.UrlUriLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader
import com.bumptech.glide.load.model.stream.UrlLoader
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder
import com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.model.ByteBufferEncoder
import com.bumptech.glide.load.model.ByteBufferFileLoader
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.StreamEncoder
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder
import com.bumptech.glide.load.resource.file.FileDecoder
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder
import com.bumptech.glide.load.resource.gif.StreamGifDecoder
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Debug
import android.os.ParcelFileDescriptor
import android.os.Process
import android.text.TextUtils

import androidx.core.view.children

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Field
import java.net.URL
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.launch
import kotlinx.io.Buffer

import org.json.JSONObject

import zalrono.sticrea.bolbonus.counratin.Tracvei
import zalrono.sticrea.bolbonus.counratin.passratio.Decordit
import zalrono.sticrea.bolbonus.counratin.passratio.Fieabl
import zalrono.sticrea.bolbonus.counratin.passratio.Milecien
import zalrono.sticrea.bolbonus.counratin.passratio.Padbre

object AppRuntimeUtils {

    /**
     * Volatile so a write on one thread is seen by dispatchEvent on another. Until it is true,
     * every trackEvent call throws.
     */
    @Volatile
    @JvmField
    var initialized: Boolean = false

    @JvmField
    val primaryExecutor: ExpressionValidator = ExpressionValidator(16)
    @JvmField
    val secondaryExecutor: ExpressionValidator = ExpressionValidator(17)

    /**
     * lateinit: reading sessionHolder before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionHolder: InterstitialAdAdapter

    /**
     * Null until assigned. While null, getPreference returns its default and putPreference writes
     * nothing.
     */
    @JvmField
    var preferences: SharedPreferences? = null

    /**
     * Sends one event to three consumers: two DispatchRunnable8 tasks with index 0 and 1 on
     * separate executors, plus a coroutine upload on AnalyticsScope. The three share the same
     * event object and run in no fixed order. Before initialization this throws a bare Throwable,
     * which a caller's catch (e: Exception) does not intercept.
     */
    @JvmStatic
    fun dispatchEvent(cs: AnalyticsEvent) {
        if (initialized) {
            EventExecutors.primary.execute(DispatchRunnable8(cs, 0))
            EventExecutors.secondary.execute(DispatchRunnable8(cs, 1))
            AnalyticsScope.scope.launch { AnalyticsUploader.send(cs) }
            return
        }
        StringDecoder.decode(byteArrayOf(), EventStringKey.KEY)
        throw Throwable(StringDecoder.decode(byteArrayOf(), EventStringKey.KEY))
    }

    @JvmField
    var reflectedField: Field? = null
    @JvmField
    var cachedField: Field? = null
    /**
     * Memo for currentProcessName. An empty string here counts as a miss, so a failed lookup is
     * retried on the next call.
     */
    @JvmField
    var cachedProcessName: String? = null

    @JvmField
    var buildConfigClass: Class<*>? = null
    /**
     * Records that a lookup was attempted, so a missing BuildConfig class is searched for only
     * once rather than on every call while buildConfigClass stays null.
     */
    @JvmField
    var buildConfigLookedUp: Boolean = false
    @JvmField
    var fallbackCode: Int = 112

    @JvmStatic
    fun trackEvent(s: String) {
        dispatchEvent(AnalyticsEvent(s))
    }

    /**
     * The pairs are copied into params before dispatch, so every consumer sees them. With
     * duplicate keys the later pair wins, e.g. ("a", 1), ("a", 2) leaves a = 2.
     */
    @JvmStatic
    fun trackEventWithParams(s: String, vararg pairs: Pair<String, Any?>) {
        val ev = AnalyticsEvent(s)
        ev.params.putAll(pairs)
        dispatchEvent(ev)
    }

    /**
     * Returns null for null or blank input. It returns a formatted string only when the parts
     * parse as a valid hour (0..23) and, if present, a valid minute (0..59). Otherwise it returns
     * the trimmed input unchanged.
     */
    @JvmStatic
    fun formatHourMinute(hourMinute: String?): String? {
        if (hourMinute == null) return null
        val strip = hourMinute.trim()
        if (strip.isEmpty()) return null

        // One part is read as an hour only and two parts as hour and minute. Any other count falls
        // through to returning the trimmed input.
        val parts = strip.split(StringDecoder.decode(byteArrayOf(85), TimeFormatStringKey.KEY))
        return when (parts.size) {
            1 -> {
                val hour = parts[0].toIntOrNull()
                // toIntOrNull yields null for non-numeric text, and null in 0..23 is false. So
                // both "ab" and "25" return strip as is.
                if (hour in 0..23) {
                    val formatted = String.format(StringDecoder.decode(byteArrayOf(), TimeFormatStringKey.KEY), hour)
                    formatted
                } else strip
            }

            2 -> {
                val hour = parts[0].toIntOrNull()
                val minute = parts[1].toIntOrNull()
                if (hour in 0..23 && minute in 0..59) {
                    val formatted =
                        String.format(StringDecoder.decode(byteArrayOf(), TimeFormatStringKey.KEY), hour, minute)
                    formatted
                } else strip
            }

            else -> strip
        }
    }

    /**
     * Looks up the episode at the current index and returns silently if it or its container is
     * null. Only direct children of the container are examined.
     */
    @JvmStatic
    fun setControlsVisible(snet: Tracvei, visible: Boolean) {
        val item = snet.getEpisodeAt(snet.currentIndex) ?: return
        val container = item.container ?: return
        for (i in container.children) {
            // Only these four view types change; any other child keeps its state.
            if (i is Fieabl || i is Padbre ||
                i is Decordit || i is Milecien
            ) {
                // Alpha and isEnabled change together with visibility. A shown control is fully
                // opaque and takes input, and a hidden one takes none.
                if (visible) {
                    i.makeVisible()
                    i.alpha = 1f
                    i.isEnabled = true
                } else {
                    i.makeGone()
                    i.alpha = 0f
                    i.isEnabled = false
                }
            }
        }
    }

    @JvmStatic
    fun resetImmersiveMode(snet: Tracvei) {
        StringDecoder.decode(byteArrayOf(), ImmersiveStringKey.KEY)
        // The counter is reset before the controls are shown again.
        snet.immersiveModeCount = 0
        setControlsVisible(snet, true)
    }

    /**
     * Returns true only when the process name is known, has no colon and equals either the package
     * name or the application's declared process name.
     */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val processName = currentProcessName()
        // Android names a process declared as android:process=":name" by appending ":name" to the
        // package. Any colon therefore means a secondary process, e.g. "app.pkg:push" gives false.
        if (processName?.contains(":") == true) {
            return false
        }
        return processName != null &&
            (processName == context.packageName || processName == context.applicationInfo.processName)
    }

    @JvmStatic
    fun hasInternetConnection(): Boolean {
        // The as? cast turns a missing or differently typed service into false instead of a
        // ClassCastException.
        val manager = AppContextHolder.getContext()
            .getSystemService(StringDecoder.decode(byteArrayOf(), NetworkStringKey.KEY)) as? ConnectivityManager
            ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        // This reports that the active network declares internet capability; it sends no traffic
        // to test reachability.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Tries three sources in order, caching each result and returning the first non-empty one:
     * Application.getProcessName, the hidden ActivityThread.currentProcessName, then
     * /proc/<pid>/cmdline.
     */
    @JvmStatic
    fun currentProcessName(): String? {
        cachedProcessName?.takeIf { it.isNotEmpty() }?.let { return it }

        // Application.getProcessName exists from API 28. On older releases the call fails with an
        // error that catch Throwable absorbs, and the lookup moves on.
        val fromApi28 = try {
            Application.getProcessName()
        } catch (t: Throwable) {
            t.printStackTrace(); null
        }
        cachedProcessName = fromApi28
        fromApi28?.takeIf { it.isNotEmpty() }?.let { return it }

        // The method is static, so it is invoked with a null receiver after being made accessible.
        val fromReflection = try {
            @Suppress("PrivateApi")
            val activityThread = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName")
            activityThread.isAccessible = true
            activityThread.invoke(null) as String?
        } catch (t: Throwable) {
            t.printStackTrace(); null
        }
        cachedProcessName = fromReflection
        fromReflection?.takeIf { it.isNotEmpty() }?.let { return it }

        // ISO-8859-1 maps each byte to exactly one char, so reading char by char rebuilds the raw
        // bytes of the command line.
        var reader: BufferedReader? = null
        val fromCmdline = try {
            reader = BufferedReader(
                InputStreamReader(
                    FileInputStream("/proc/" + Process.myPid() + "/cmdline"),
                    "iso-8859-1",
                ),
            )
            val buffer = StringBuilder()
            while (true) {
                val c = reader.read()
                // read gives -1 at end of stream and 0 at the NUL ending the first argument; both
                // stop the loop. So "app.pkg\0arg" yields "app.pkg".
                if (c <= 0) break
                buffer.append(c.toChar())
            }
            buffer.toString()
        } catch (t: Throwable) {
            null
        } finally {
            DrawAdProvider.closeQuietly(reader)
        }
        // When every source fails, "" is cached and returned, never null from this path. Because
        // the fast path ignores empty strings, the next call tries all sources again.
        cachedProcessName = fromCmdline ?: ""
        return cachedProcessName
    }

    /**
     * For package "com.a" this loads "com.a.BuildConfig". The class or null is cached for the rest
     * of the process.
     */
    @JvmStatic
    fun getBuildConfigClass(context: Context): Class<*>? {
        if (buildConfigClass == null && !buildConfigLookedUp) {
            val pkg = context.packageName
            try {
                buildConfigClass = Class.forName(pkg + ".BuildConfig")
            } catch (ignored: ClassNotFoundException) {
            }
            buildConfigLookedUp = true
        }
        return buildConfigClass
    }

    /**
     * Builds a ROM label from Build fields and getprop values. Special builds use a property plus
     * Build.VERSION.INCREMENTAL. Otherwise vendor checks run in order and the first match wins,
     * with Build.DISPLAY as the final fallback.
     */
    @JvmStatic
    val romVersionName: String
        get() {
            if (DeviceInfo.isSpecialBuild()) {
                if (DeviceInfo.isSpecialBuild()) {
                    return "" + getSystemProperty("") + "_" + Build.VERSION.INCREMENTAL
                }
            } else {
                // This branch is taken unless the display contains "Flyme" or Build.USER is
                // "flyme". Inside it, non-OPPO devices go through the vendor cascade and OPPO
                // devices get the ColorOS format.
                val display = Build.DISPLAY
                if (!display.contains("Flyme") && Build.USER != "flyme") {
                    val manufacturer = Build.MANUFACTURER
                    if (TextUtils.isEmpty(manufacturer) ||
                        !manufacturer.lowercase(Locale.getDefault()).contains("oppo")
                    ) {
                        val emui = DeviceInfo.emotionUiVersion()
                        // EMUI result is the EMUI string plus "_" plus display. An empty result
                        // means "not EMUI" and lets the next check run.
                        val version1 = if (emui != null && emui.lowercase(Locale.getDefault()).contains("emotionui")) {
                            emui + "_" + display
                        } else ""

                        if (version1.isNotEmpty()) {
                            return version1
                        }
                        val vivoRom = getSystemProperty("ro.vivo.os.build.display.id")
                        // Funtouch ROMs return the display id and product version joined by "_",
                        // reading the display property a second time.
                        if (!vivoRom.isNullOrEmpty() && vivoRom.lowercase(Locale.getDefault()).contains("funtouch")) {
                            return getSystemProperty("ro.vivo.os.build.display.id") + "_" +
                                getSystemProperty("ro.vivo.product.version")
                        }
                        if (!TextUtils.isEmpty(display) && display.lowercase(Locale.getDefault()).contains("amigo")) {
                            return display + "_" + getSystemProperty("")
                        }
                        // Manufacturer and brand are joined without a separator, e.g. "Xiaomi" +
                        // "Redmi" gives "XiaomiRedmi".
                        val manufacturer1 = manufacturer + Build.BRAND
                        if (!TextUtils.isEmpty(manufacturer1)) {
                            val lower = manufacturer1.lowercase(Locale.getDefault())
                            if (lower.contains("360") || lower.contains("")) {
                                return getSystemProperty("ro.build.uiversion") + "_" + display
                            }
                        }
                        var letv = ""
                        // A non-empty Letv release property yields that value plus "_" plus
                        // display.
                        if (!TextUtils.isEmpty(getSystemProperty("ro.letv.release.version"))) {
                            letv = "" + getSystemProperty("ro.letv.release.version") + "_" + display
                        }
                        if (!TextUtils.isEmpty(letv)) {
                            return letv
                        }
                        return display
                    }
                    if (!TextUtils.isEmpty(manufacturer) &&
                        manufacturer.lowercase(Locale.getDefault()).contains("oppo")
                    ) {
                        // e.g. property "V7.1" and display "X" give "coloros_V7.1_X".
                        return "coloros_" + getSystemProperty("ro.build.version.opporom") + "_" + display
                    }
                } else if (display != null && display.lowercase(Locale.getDefault()).contains("flyme")) {
                    // Reached when Build.USER is "flyme" or the display contains "Flyme". The
                    // display is returned only if its lowercase form contains "flyme"; otherwise
                    // the method ends with "".
                    return display
                }
            }
            return ""
        }

    /**
     * Runs the getprop command and returns the first line of its output. That is null if the
     * stream ends before any line, and "" if exec throws before anything is read.
     */
    @JvmStatic
    fun getSystemProperty(propName: String): String? {
        var line: String? = ""
        var input: BufferedReader? = null
        try {
            val p = Runtime.getRuntime().exec("getprop " + propName)
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            p.destroy()
        } catch (ex: Throwable) {
            return line
        } finally {
            DrawAdProvider.closeQuietly(input)
        }
        return line
    }

    /**
     * Writes three sub-objects into info: memory_info, sys_memory_info and app_memory_info. It
     * also adds string "true"/"false" leak flags through JsonUtils.putNested under "filters".
     * Every failure is swallowed, so info may end up partly filled.
     */
    @JvmStatic
    fun putMemoryInfo(context: Context?, info: JSONObject) {
        try {
            val debugInfo = Debug.MemoryInfo()
            Debug.getMemoryInfo(debugInfo)
            val memoryInfo1 = JSONObject()
            // Debug.MemoryInfo reports kibibytes; kibibytesToBytes converts them to bytes.
            memoryInfo1.put("dalvikPrivateDirty", kibibytesToBytes(debugInfo.dalvikPrivateDirty))
            memoryInfo1.put("dalvikPss", kibibytesToBytes(debugInfo.dalvikPss))
            memoryInfo1.put("dalvikSharedDirty", kibibytesToBytes(debugInfo.dalvikSharedDirty))
            memoryInfo1.put("nativePrivateDirty", kibibytesToBytes(debugInfo.nativePrivateDirty))
            memoryInfo1.put("nativePss", kibibytesToBytes(debugInfo.nativePss))
            memoryInfo1.put("nativeSharedDirty", kibibytesToBytes(debugInfo.nativeSharedDirty))
            memoryInfo1.put("otherPrivateDirty", kibibytesToBytes(debugInfo.otherPrivateDirty))
            memoryInfo1.put("otherPss", kibibytesToBytes(debugInfo.otherPss))
            memoryInfo1.put("otherSharedDirty", debugInfo.otherSharedDirty)
            try {
                // getMemoryStat returns a kibibyte count as text. A missing or unparsable stat is
                // absorbed by this inner catch, so the remaining entries are still written.
                val graphics = debugInfo.getMemoryStat("summary.graphics")
                if (!TextUtils.isEmpty(graphics)) {
                    memoryInfo1.put(
                        "summary.graphics",
                        kibibytesToBytes(Integer.parseInt(graphics)),
                    )
                }
            } catch (t: Throwable) {
            }

            memoryInfo1.put("totalPrivateClean", debugInfo.totalPrivateClean)
            memoryInfo1.put("totalPrivateDirty", debugInfo.totalPrivateDirty)
            memoryInfo1.put("totalPss", kibibytesToBytes(debugInfo.totalPss))
            memoryInfo1.put("totalSharedClean", debugInfo.totalSharedClean)
            memoryInfo1.put("totalSharedDirty", kibibytesToBytes(debugInfo.totalSharedDirty))
            memoryInfo1.put("totalSwappablePss", kibibytesToBytes(debugInfo.totalSwappablePss))
            info.put("memory_info", memoryInfo1)
            // "activity" is the Context.ACTIVITY_SERVICE name. A null context makes !! throw, the
            // outer catch absorbs it, and only memory_info has been added by then.
            val activityManager = context!!.getSystemService("activity") as ActivityManager?
            activityManager?.let {
                val sysInfo = JSONObject()
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                sysInfo.put(
                    "availMem",
                    memoryInfo.availMem,
                ) // availMem available memory on the system
                sysInfo.put(
                    "lowMemory",
                    memoryInfo.lowMemory,
                ) // true if the system considers itself to be low on memory
                sysInfo.put(
                    "threshold",
                    memoryInfo.threshold,
                ) // The threshold of availMem at which the system is considered low on memory
                sysInfo.put(
                    "totalMem",
                    memoryInfo.totalMem,
                )
                info.put("sys_memory_info", sysInfo)
            }
            val vmMemory = JSONObject()
            // Example: 250 MiB allocated is 262144000 bytes, which exceeds 209715200, so
            // native_heap_leak becomes "true".
            val nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize()
            // native heap above 200 MiB is flagged as a leak
            JsonUtils.putNested(
                info,
                "filters",
                "native_heap_leak",
                (nativeHeapAllocatedSize > 209715200L).toString(),
            )
            vmMemory.put("native_heap_size", Debug.getNativeHeapSize())
            vmMemory.put("native_heap_alloc_size", Debug.getNativeHeapAllocatedSize())
            vmMemory.put("native_heap_free_size", Debug.getNativeHeapFreeSize())
            // Example for the java heap flag: max 512 MiB, total 500 MiB, free 10 MiB gives 490
            // MiB used. That exceeds 486.4 MiB (95% of max), so java_heap_leak becomes "true".
            val runtime = Runtime.getRuntime()
            val maxMemory = runtime.maxMemory()
            val freeMemory = runtime.freeMemory()
            val totalMemory = runtime.totalMemory()
            vmMemory.put("max_memory", maxMemory)
            vmMemory.put("free_memory", freeMemory)
            vmMemory.put("total_memory", totalMemory)
            // java heap use above 95% of the maximum is flagged as a leak
            JsonUtils.putNested(
                info,
                "filters",
                "java_heap_leak",
                (totalMemory - freeMemory > maxMemory * 0.95f).toString(),
            )
            // memoryClass and largeMemoryClass are per-app heap limits in megabytes. They are
            // written only when ActivityManager was obtained.
            activityManager?.let {
                vmMemory.put(
                    "memory_class",
                    activityManager.memoryClass,
                )
                vmMemory.put(
                    "large_memory_class",
                    activityManager.largeMemoryClass,
                )
            }
            info.put("app_memory_info", vmMemory)
        } catch (t: Throwable) {

            /* ignored */
        }
    }

    /**
     * Fills a new kotlinx.io Buffer through zZ22Z with the array length and contents, then wraps
     * it in a BufferChannel.
     */
    @JvmStatic
    fun bufferFromBytes(bytes: ByteArray): BufferChannel {
        val length = bytes.size
        return BufferChannel(
            Buffer().apply {
                zZ22Z(length, bytes)
            },
        )
    }

    /**
     * Shifting left by 10 multiplies by 1024, e.g. 300 gives 307200. Negative input returns 0.
     * Widening to Long first keeps large counts from overflowing Int.
     */
    @JvmStatic
    fun kibibytesToBytes(kb: Int): Long {
        if (kb < 0) return 0
        return kb.toLong() shl 10
    }

    /**
     * The runtime type of default picks which typed getter runs and is also returned when the key
     * is absent. If preferences is null, default comes back unchanged whatever its type. Otherwise
     * a null or unsupported default, such as a Double, throws IllegalArgumentException.
     */
    @JvmStatic
    fun getPreference(default: Any?, key: String): Any? {
        val prefs: SharedPreferences = preferences ?: return default
        return when (default) {
            is String -> prefs.getString(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> throw IllegalArgumentException("Unsupported type.")
        }
    }

    /**
     * The runtime type of value picks the typed setter; null or unsupported types throw
     * IllegalArgumentException. The throw happens before apply, so the edit is never applied.
     */
    @JvmStatic
    fun putPreference(value: Any?, key: String) {
        val prefs: SharedPreferences = preferences ?: return
        with(prefs.edit()) {
            when (value) {
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("Unsupported type.")
            }
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // without reporting failure.
            apply()
        }
    }
}
