package com.zaldavik.drama

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.apmps.insight.entity.Header
import java.io.File
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.json.JSONArray
import org.json.JSONObject
import zalrono.sticrea.bolbonus.compitio.furnit.Autoble
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Knobtir
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Staoyag
import zalrono.sticrea.bolbonus.desitim.infosanc.Manuaens

/**
 * Multi-purpose helper; [mode] selects which role an instance plays and
 * how the untyped slots below are interpreted.
 */
class TellaToHelper(@JvmField val mode: Int, flag: Boolean) : ReadWriteProperty<Any?, Any?>, PlayerCallback {

    @JvmField
    var ref: Any? = null

    @JvmField
    var extra: Any? = null

    @JvmField
    var target: Any? = null

    @JvmField
    var secondary: Any? = null


    constructor(
        tj: DramaHelper,
        s: String
    ) : this(2, false) {
        StringDecoder.xorDecode(byteArrayOf(), ConfigByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ConfigByteKeys.key)
        extra = s
        target = tj
    }

    constructor(fv: PremiumPlayFragment, unit: DramaSummary?, pa: ParcelableRecord2) : this(5, false) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        extra = unit
        target = pa
        ref = WeakReference(fv)
    }


    constructor(i: Int) : this(i, false) {
        when (mode) {
            7 -> {
                secondary = ArrayList<Any?>()
                ref = ArrayList<Any?>()
            }
        }
    }

    override fun isNeedBlock(item: ParcelableRecord2, index: Int): Boolean {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        return false
    }

    override fun onItemSelected(index: Int, selected: PlayerItem, position: Int) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val fragment = (ref as WeakReference<PremiumPlayFragment>).get()
        if (fragment != null) {
            val binding = fragment.binding as PlayerBinding?
            if (binding != null) {
                ViewUtils.hide(binding.errorLayout)
            }
        }
    }

    override fun showAdIfNeed(item: ParcelableRecord2, index: Int, unlock: ShortPlayUnlockListener) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        (unlock as com.facebook.applinks.z2z5Z).onShortPlayUnlocked()
    }

    override fun onProgressChange(item: ParcelableRecord2, progress: Int, position: Int, duration: Int) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val fragment = (ref as WeakReference<PremiumPlayFragment>).get()
        if (fragment != null) {
            fragment.progress = progress
            fragment.position = position
            val summary = extra as DramaSummary?
            if (summary != null) {
                summary.progress = position
            }
        }
    }

    override fun onVideoInfoFetched(item: ParcelableRecord2, index: Int, info: ResolutionInfo) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    override fun onVideoPlayCompleted(item: ParcelableRecord2, index: Int) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val fragment = (ref as WeakReference<PremiumPlayFragment>).get()
        if (fragment != null) {
            val activity = fragment.activity
            if (activity != null) {
                val next = Math.min(index + 1, item.width)
                ActivityLauncher2.launch(DepstuffActivity.Companion, activity, ShortPlayUtils.buildPrefixedName(item), next, 0, false, false, 208)
                activity.finish()
                return
            }
        }
    }

    override fun onPlayFailed(error: ErrorResult): Boolean {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val fragment = (ref as WeakReference<PremiumPlayFragment>).get()
        if (fragment != null) {
            val activity = fragment.activity
            if (activity != null) {
                val layout: LinearLayout = (fragment.binding as PlayerBinding).errorLayout
                ViewUtils.show(layout)
                ViewUtils.setOnClick(layout, ActionHandler2(8, fragment, layout))
                if (error.code == 10011) {
                    ToastUtils.show(activity, ToastUtils.getString(R.string.infslim))
                }
            }
        }
        return true
    }

    override fun onVideoPlayStateChanged(item: ParcelableRecord2, index: Int, state: Int) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    override fun onShortPlayPlayed(item: ParcelableRecord2, index: Int, played: EpisodeInfo) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val knobtir = secondary as Knobtir?
        if (knobtir != null) {
            knobtir.onShortPlayPlayed()
        }
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    override fun onEnterImmersiveMode() {
        // No action for any mode.
    }

    override fun onExitImmersiveMode() {
        // No action for any mode.
    }

    override fun onOverScroll(i: Int) {
        // No action for any mode.
    }

    override fun onObtainPlayerControlViews(): List<View> {
        when (mode) {
            else -> {
                val ref: PremiumPlayFragment? =
                    (ref as WeakReference<PremiumPlayFragment>).get()
                if (ref == null) {
                    return emptyList<View>()
                }
                val activity2: Activity = ref.activity ?: return emptyList<View>()
                val arrayList: ArrayList<View> = ArrayList<View>()
                val item: Knobtir? = (extra as DramaSummary?)?.let {
                    Knobtir(activity2, null, 0, target as ParcelableRecord2, it)
                }
                if (item != null) {
                    item.layoutParams = FrameLayout.LayoutParams(-1, -1).apply {
                        gravity = 17
                    }
                    item.setOnStartAnimating(AnimationStartAction(this, 27))
                }
                secondary = item
                item?.let { arrayList.add(it) }
                val manuaens: View = Manuaens(activity2)
                manuaens.alpha = 0.0f
                manuaens.layoutParams = FrameLayout.LayoutParams(-1, -1)
                arrayList.add(manuaens)
                return arrayList
            }
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return readValue(thisRef as BaseConfig)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        writeValue(thisRef as BaseConfig, value)
    }

    @Synchronized
    fun readValue(im: BaseConfig): Any? {
        val readValueR: String? = im.preferences().getString(extra as String)
        if (readValueR != secondary as String?) {
            secondary = readValueR
            var value: Any? = null
            if (readValueR != null) {
                value = runCatching {
                    val type = ObjectTypeToken6().type
                    GsonProvider.defaultGson.fromJson<Any?>(readValueR, type)
                }.getOrNull()
            }
            ref = value
        }
        return ref
    }

    @Synchronized
    fun writeValue(im: BaseConfig, value: Any?) {
        var readZ5: String? = null
        if (value != null) {
            readZ5 = runCatching {
                StringDecoder.xorDecode(byteArrayOf(), ConfigByteKeys.key)
                GsonProvider.defaultGson.toJson(value)
            }.getOrNull()
        }
        this.secondary = readZ5
        this.ref = value
        im.preferences().putString(extra as String, readZ5)
    }

    fun build(): RestClient {
        if ((target as Dep?) == null) {
            throw IllegalStateException("Base URL required.")
        }
        val client: OkHttpClient = (extra as OkHttpClient?) ?: OkHttpClient()
        val callbackExecutor = PlatformHolder.callbackExecutor
        val platform = PlatformHolder.platform
        val callAdapters = ArrayList<Any?>(ref as ArrayList<*>)
        val defaultCallAdapters: List<*> = platform.callAdapterFactories(callbackExecutor)
        callAdapters.addAll(defaultCallAdapters)
        val defaultConverters: List<*> = platform.converterFactories()
        val converterSources = secondary as ArrayList<*>
        val converters = ArrayList<Any?>(converterSources.size + 1 + defaultConverters.size)
        converters.add(BuiltInConverter(0))
        converters.addAll(converterSources)
        converters.addAll(defaultConverters)
        val baseUrl = target as Dep
        val unmodifiableConverters = Collections.unmodifiableList(converters)
        val unmodifiableCallAdapters = Collections.unmodifiableList(callAdapters)
        defaultCallAdapters.size
        val restClient = RestClient()
        restClient.serviceCache = ConcurrentHashMap<Any?, Any?>()
        restClient.callFactory = client
        restClient.baseUrl = baseUrl
        restClient.converterFactories = unmodifiableConverters
        restClient.callAdapterFactories = unmodifiableCallAdapters
        return restClient
    }

    fun setBaseUrl(s: String?) {
        Objects.requireNonNull(s, "baseUrl == null")
        val r: DepBuilder = DepBuilder()
        r.parse(null, s)
        val z2zz2: Dep = r.build()
        val pathSegments: ArrayList<*> = z2zz2.pathSegments
        if (("" != pathSegments[pathSegments.size - 1])) {
            throw IllegalArgumentException("baseUrl must end in /: $z2zz2")
        }
        this.target = z2zz2
    }
}
