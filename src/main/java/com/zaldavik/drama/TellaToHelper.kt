/*
 * Collects several unrelated roles in one class, chosen by the integer mode and by the constructor
 * that fills four untyped slots (ref, extra, target, secondary). Modes 4 and 5 listen to a player
 * fragment's events and build its overlay views. The string-key constructor backs a
 * JSON-in-preferences property delegate. Mode 7 collects factories for a RestClient, and the plain
 * int constructor tracks active resources through weak references and a reference queue. Mode 10
 * is a lazily created singleton that hands out report channels and builds reports. Every method
 * casts the slots to the types its constructor stored, so calling a method on an instance built by
 * a different constructor throws ClassCastException.
 */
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
class TellaToHelper(@JvmField val mode: Int, flag: Boolean) : ReadWriteProperty<Any?, Any?>, PlayerEventListener2, PlayerCallback, SessionCallback, JsonCallback {

    /**
     * Slot whose meaning depends on the constructor: ContentResolver, store name, list,
     * WeakReference to the fragment, ReferenceQueue, call-adapter list, SessionTracker, or the
     * cached decoded value in the property delegate.
     */
    @JvmField
    var ref: Any? = null

    /**
     * Slot holding, by constructor, the cursor source, preference or store key string,
     * DramaHelper, DramaSummary, JSONArray, executor, OkHttpClient or the application Context.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Slot holding, by constructor, the pool, the object passed to save/load, the activity, the
     * ShortPlay2 or ParcelableRecord2 item, the active-resource map, the base-URL Dep or the
     * report channel map.
     */
    @JvmField
    var target: Any? = null

    /**
     * Slot holding, by constructor, the list, Runnable, converter list, created overlay view,
     * cached raw preference string, opened PreferenceStore2, EntryListener or RoundedBorderDrawer.
     */
    @JvmField
    var secondary: Any? = null


    /**
     * Mode 0: only stores its four arguments in the slots.
     */
    constructor(
        list: ArrayList<*>,
        cs: CursorSource,
        ey: BufferPool,
        resolver: ContentResolver
    ) : this(0, false) {
        extra = cs
        target = ey
        ref = resolver
        secondary = list
    }

    /**
     * Mode 3: save and load open the store named by ref on first use and read or write under the
     * key in extra.
     */
    constructor(s: String, o: Any?, storeName: String) : this(3, false) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        extra = s
        target = o
        ref = storeName
    }

    /**
     * Mode 6: the Runnable in secondary is what onGranted runs when permission is given.
     */
    constructor(tj: DramaHelper, activity: Activity, list: List<*>, runnable: Runnable) : this(6, false) {
        extra = tj
        target = activity
        ref = list
        secondary = runnable
    }

    /**
     * Constructor using mode 2: extra becomes the preference key used by readValue and writeValue,
     * while secondary and ref start null, so the first read decodes any stored string.
     */
    constructor(
        tj: DramaHelper,
        s: String
    ) : this(2, false) {
        StringDecoder.xorDecode(byteArrayOf(), ConfigByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ConfigByteKeys.key)
        extra = s
        target = tj
    }

    /**
     * Mode 4: the FragmentHost is held weakly so the player callbacks do not keep a destroyed
     * fragment alive; each callback does nothing once it has been collected.
     */
    constructor(fragment: FragmentHost, unit: DramaSummary?, state: ShortPlay2) : this(4, false) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        extra = unit
        target = state
        ref = WeakReference(fragment)
    }

    /**
     * Mode 5: the same arrangement as mode 4, but for a PremiumPlayFragment and a
     * ParcelableRecord2 item.
     */
    constructor(fv: PremiumPlayFragment, unit: DramaSummary?, pa: ParcelableRecord2) : this(5, false) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        extra = unit
        target = pa
        ref = WeakReference(fv)
    }


    /**
     * Mode 11: only stores the tracker, array, list and record in the slots.
     */
    constructor(ref: ImmersiveTracker, array: JSONArray, list: ArrayList<*>, rg: ImmersiveRecord) : this(11, false) {
        this.ref = ref
        extra = array
        secondary = list
        target = rg
    }

    /**
     * Mode 7 gets two empty lists that build() reads as call adapters (ref) and converters
     * (secondary); every other mode gets the active-resource map, reference queue and a background
     * cleaner.
     */
    constructor(i: Int) : this(i, false) {
        when (mode) {
            7 -> {
                secondary = ArrayList<Any?>()
                ref = ArrayList<Any?>()
            }
            else -> {
                val executor: Executor = Executors.newSingleThreadExecutor(SingleThreadFactory(0))
                target = HashMap<Any?, Any?>()
                ref = ReferenceQueue<Any?>()
                extra = executor
                // The cleaner is started last, so the map and queue are already assigned when it
                // first runs; submitting to an executor makes those writes visible to its thread.
                executor.execute(ReferenceCleaner(this, 1))
            }
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: TellaToHelper? = null

        /**
         * Lazily creates the mode 10 instance, which getChannel and buildReport depend on. It
         * throws IllegalArgumentException if AppSession has no context yet.
         */
        @JvmStatic
        fun getInstance(): TellaToHelper? {

            if (instance == null) {
                val context: Context = AppSession.appContext
                    ?: throw IllegalArgumentException("NpthBus not init")
                val helper: TellaToHelper = TellaToHelper(10, false)
                helper.target = HashMap<Any?, Any?>()
                helper.extra = context
                // A failure here is only logged and the instance is still stored, so ref and
                // secondary may stay null and getChannel then passes nulls to every channel it
                // creates.
                try {
                    helper.ref = SessionTracker.getInstance()
                    val b50: RoundedBorderDrawer = RoundedBorderDrawer()
                    val worker = ProcessTraceHelper.getWorker()
                    val action = ActionRunnable6(26)
                    action.target = b50
                    action.argument = context
                    worker.register(action)
                    // secondary is set only after the action was registered, so a failure during
                    // registration leaves it null.
                    helper.secondary = b50
                } catch (th: Throwable) {
                    ErrorCodes.code
                    RemoteFetcher2.logError(th, "")
                }
                instance = helper
            }
            return instance
        }

    }


    /**
     * No item is ever blocked; both overloads return false.
     */
    override fun isNeedBlock(item: ShortPlay2, index: Int): Boolean {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        return false
    }

    override fun isNeedBlock(item: ParcelableRecord2, index: Int): Boolean {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        return false
    }

    /**
     * Mode 4 reads ref as a FragmentHost reference and every other mode reads it as a
     * PremiumPlayFragment; in both cases selecting an item hides the error layout left by a failed
     * play.
     */
    override fun onItemSelected(index: Int, selected: PlayerItem, position: Int) {
        when (mode) {
            4 -> {
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                val fragment = (ref as WeakReference<FragmentHost>).get()
                if (fragment != null) {
                    val binding = fragment.binding as PlayerBinding?
                    if (binding != null) {
                        ViewUtils.hide(binding.errorLayout)
                    }
                }
            }
            else -> {
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                val fragment = (ref as WeakReference<PremiumPlayFragment>).get()
                if (fragment != null) {
                    val binding = fragment.binding as PlayerBinding?
                    if (binding != null) {
                        ViewUtils.hide(binding.errorLayout)
                    }
                }
            }
        }
    }

    /**
     * Shows the error layout with a retry click action; error code 10011 also shows a toast. It
     * returns true even when the fragment or activity is gone.
     */
    override fun onPlayFailed(error: PlayError): Boolean {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val fragment = (ref as WeakReference<FragmentHost>).get()
        if (fragment != null) {
            val activity = fragment.activity
            if (activity != null) {
                val layout: LinearLayout = (fragment.binding as PlayerBinding).errorLayout
                ViewUtils.show(layout)
                ViewUtils.setOnClick(layout, RetryClickAction(27, fragment, layout))
                if (error.code == 10011) {
                    ToastUtils.show(activity, ToastUtils.getString(R.string.infslim))
                }
            }
        }
        return true
    }

    /**
     * The fragment gets both progress and position, but summary.progress receives the position.
     * For example, progress 40 and position 12000 leave summary.progress at 12000.
     */
    override fun onProgressChange(item: ShortPlay2, progress: Int, position: Int, duration: Int) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val fragment = (ref as WeakReference<FragmentHost>).get()
        if (fragment != null) {
            fragment.progress = progress
            fragment.position = position
            val summary = fragment.summary
            if (summary != null) {
                summary.progress = position
            }
        }
    }

    override fun onShortPlayPlayed(item: ShortPlay2, index: Int, played: ShortPlayInfo) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // secondary holds the Staoyag created in onObtainPlayerControlViews; it stays null until
        // that has run, so the notification is skipped.
        val staoyag = secondary as Staoyag?
        if (staoyag != null) {
            staoyag.onShortPlayPlayed()
        }
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        Objects.toString(item)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    override fun onVideoInfoFetched(item: ShortPlay2, index: Int, info: VideoPlayInfo) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    /**
     * Opens DepstuffActivity at the next episode and finishes this one. Example: index 4 with
     * total 6 gives 5, while index 4 with total 4 is clamped to 4. A null summary passes a null
     * id.
     */
    override fun onVideoPlayCompleted(item: ShortPlay2, index: Int) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val fragment = (ref as WeakReference<FragmentHost>).get()
        if (fragment != null) {
            val activity = fragment.activity
            if (activity != null) {
                val next = Math.min(index + 1, item.total)
                val companion = DepstuffActivity.Companion
                val summary = extra as DramaSummary?
                ActivityLauncher2.launch(companion, activity, summary?.id, next, 0, false, false, 208)
                activity.finish()
                return
            }
        }
    }

    override fun onVideoPlayStateChanged(item: ShortPlay2, index: Int, state: Int) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        Objects.toString(item)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    /**
     * Unlocks at once without showing anything.
     */
    override fun showAdIfNeed(item: ShortPlay2, index: Int, unlock: UnlockCallback) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        unlock.onShortPlayUnlocked()
    }

    /**
     * The listener must be a z2z5Z instance, or the cast throws.
     */
    override fun showAdIfNeed(item: ParcelableRecord2, index: Int, unlock: ShortPlayUnlockListener) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        (unlock as com.facebook.applinks.z2z5Z).onShortPlayUnlocked()
    }

    /**
     * Unlike the ShortPlay2 overload, the summary comes from extra, not from the fragment.
     */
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

    /**
     * The next index is clamped by item.width; index 2 with width 3 gives 3. The episode name
     * passed on comes from ShortPlayUtils.buildPrefixedName.
     */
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

    /**
     * Same flow as the ShortPlay2 overload, but the retry click is an ActionHandler2 on the
     * PremiumPlayFragment.
     */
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
        // secondary holds the Knobtir from onObtainPlayerControlViews; it is null if that view was
        // never built.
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

    /**
     * Returns an empty list when the fragment was collected or detached. Otherwise it returns the
     * full-size overlay (if extra holds a summary) followed by a transparent full-size view; -1 is
     * MATCH_PARENT and gravity 17 is Gravity.CENTER.
     */
    override fun onObtainPlayerControlViews(): List<View> {
        when (mode) {
            4 -> {
                val ref: FragmentHost? =
                    (ref as WeakReference<FragmentHost>).get()
                if (ref == null) {
                    return emptyList<View>()
                }
                val activity2: Activity = ref.activity ?: return emptyList<View>()
                val arrayList: ArrayList<View> = ArrayList<View>()
                val item: Staoyag? = (extra as DramaSummary?)?.let {
                    Staoyag(activity2, null, 0, target as ShortPlay2, it)
                }
                if (item != null) {
                    item.layoutParams = FrameLayout.LayoutParams(-1, -1).apply {
                        gravity = 17
                    }
                    item.onStartAnimating = AnimationStartAction(this, 21)
                }
                // Overwrites secondary even with null, so a missing summary also stops
                // onShortPlayPlayed from reaching an older overlay.
                secondary = item
                item?.let { arrayList.add(it) }
                val autoble: View = Autoble(activity2, null, 2, null)
                autoble.alpha = 0.0f
                autoble.layoutParams = FrameLayout.LayoutParams(-1, -1)
                arrayList.add(autoble)
                return arrayList
            }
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
                // Same as in mode 4: secondary is replaced by the new Knobtir or by null.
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

    /**
     * Property delegate entry points; the owning object must be a BaseConfig, or the cast throws.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return readValue(thisRef as BaseConfig)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        writeValue(thisRef as BaseConfig, value)
    }

    /**
     * Re-parses only when the stored string differs from the last one seen in secondary; otherwise
     * it returns the cached ref. A missing string or a parse failure caches null. Synchronized so
     * the raw string and the decoded value in secondary and ref change together.
     */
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

    /**
     * Updates the cache before persisting, so a following readValue sees the same string and skips
     * parsing. A failed serialization stores and caches a null string while ref keeps the given
     * value.
     */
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

    /**
     * Needs the lists from the mode 7 constructor and a base URL from setBaseUrl. Call adapters
     * are the user ones followed by the platform defaults. Converters are BuiltInConverter, then
     * the user ones, then the defaults; for example, 2 user converters and 1 default give capacity
     * 4 and the order built-in, c1, c2, d1.
     */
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
        // Both lists are wrapped as unmodifiable, so adding factories later does not change an
        // already built client.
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

    /**
     * A null argument throws NullPointerException with the given message. The parsed URL is
     * accepted only when its last path segment is empty, which is the ending slash the error
     * message asks for.
     */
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

    override fun onSubtitleTracksChanged(list: List<*>) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    override fun onDenied() {
        // Nothing to do when denied.
    }

    /**
     * Runs the Runnable stored by the mode 6 constructor; denial and cancellation do nothing.
     */
    override fun onGranted() {
        (secondary as Runnable).run()
    }

    override fun onCancelled() {
        // Nothing to do when cancelled.
    }

    /**
     * Called with references taken from the queue: it removes the map entry under the lock and
     * returns early for non-cacheable or already cleared resources. Otherwise it wraps the
     * resource in a new ActiveEntry and notifies the EntryListener in secondary outside the lock,
     * which that listener must have been set to beforehand.
     */
    fun cleanupReference(reference: ActiveResourceRef) {
        val resource = synchronized(this) {
            (target as HashMap<Any?, Any?>).remove(reference.key)
            if (!reference.cacheable) {
                return
            }
            reference.resource ?: return
        }
        val entry = ActiveEntry(resource, true, false, reference.key, secondary as EntryListener)
        (secondary as EntryListener).onEntryReleased(reference.key, entry)
    }

    @Synchronized
    fun activate(key: EntryKey, entry: ActiveEntry) {
        // The reference is registered with the queue so the cleaner learns when the entry is
        // collected.
        val newRef = ActiveResourceRef(key, entry, ref as ReferenceQueue<Any?>)
        val oldRef = (target as HashMap<Any?, Any?>).put(key, newRef) as ActiveResourceRef?
        if (oldRef != null) {
            oldRef.resource = null
            oldRef.clear()
        }
    }


    /**
     * Writes the JSON into a zip in the logZip folder under the directory in target; the file path
     * comes from the entry tag and the source name.
     */
    override fun onJson(jsonObject: JSONObject) {
        LogZipper.writeZip((extra as UploadConfig).type
            , jsonObject.toString(), File(target as File?, "logZip")
            , PathUtils.concat((secondary as LogEntry).tag
            , (ref as LogSource).name))
    }

    /**
     * Channels are created on first request and cached per source in target, using the context,
     * tracker and drawer that getInstance stored. Each of the first six sources gets a
     * ReportChannelImpl with its own int argument, BLOCK and ENSURE get their own types, and any
     * other source returns null without caching, so it is retried on each call.
     */
    fun getChannel(oz: ReportSource): ReportChannel? {
        val map = target as HashMap<ReportSource, ReportChannel>
        var cz: ReportChannel? = map[oz]
        if (cz != null) {
            return cz
        }
        val b50: RoundedBorderDrawer? = secondary as RoundedBorderDrawer?
        val ez: SessionTracker? = ref as SessionTracker?
        val dhVar: Context? = extra as Context?

        cz = when (oz) {
            ReportSource.JAVA -> ReportChannelImpl(ReportSource.JAVA, dhVar, ez, b50, 3)
            ReportSource.LAUNCH -> ReportChannelImpl(ReportSource.LAUNCH, dhVar, ez, b50, 4)
            ReportSource.NATIVE -> ReportChannelImpl(ReportSource.NATIVE, dhVar, ez, b50, 5)
            ReportSource.ANR -> ReportChannelImpl(ReportSource.ANR, dhVar, ez, b50, 0)
            ReportSource.DART -> ReportChannelImpl(ReportSource.DART, dhVar, ez, b50, 2)
            ReportSource.CUSTOM_JAVA -> ReportChannelImpl(ReportSource.CUSTOM_JAVA, dhVar, ez, b50, 1)
            ReportSource.BLOCK -> SessionReportChannel(ReportSource.BLOCK, dhVar, ez, b50)
            ReportSource.ENSURE -> EnsureReportChannel(ReportSource.ENSURE, dhVar, ez, b50)
            else -> {
                null
            }
        }
        if (cz != null) {
            map[oz] = cz
        }
        return cz
    }

    /**
     * Opens the store named by ref on first use and keeps it in secondary, so later calls reuse
     * it; the value is written under the key in extra.
     */
    fun save(o: Any?) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        var store = secondary as PreferenceStore2?
        if (store == null) {
            store = PreferenceStores.open(ref as String)
            secondary = store
        }
        store.putValue(o, extra as String)
    }

    /**
     * Returns null for an empty list. Each list element must be a ReportBuilder: its json goes
     * into data, and the given array goes unchanged into all_data. The header is built from the
     * Context in extra (the mode 10 singleton) and passed through the Header calls in this order
     * before it is attached.
     */
    fun buildReport(list: LinkedList<*>, array: JSONArray): ReportBuilder? {
        if (list.isEmpty()) {
            return null
        }

        val iy: ReportBuilder = ReportBuilder()

        val array1: JSONArray = JSONArray()
        val it: Iterator<Any?> = list.iterator()
        while (it.hasNext()) {
            array1.put((it.next() as ReportBuilder).json)
        }
        iy.put("data", array1)
        iy.put("all_data", array)
        val ry: Header = Header.z2Z5z(extra as Context)
        Header.zZ5Z2(ry)
        ry.Z55Z5()
        ry.zz5zz()
        ry.Z2Z5()
        Header.Z522Z(ry)
        iy.setHeader(ry)
        return iy
    }

    /**
     * Uses the same lazy store opening as save, then reads the key in extra, passing target, the
     * object given to the mode 3 constructor.
     */
    fun load(): Any? {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        var store = secondary as PreferenceStore2?
        if (store == null) {
            store = PreferenceStores.open(ref as String)
            secondary = store
        }
        return store.getValue(target, extra as String)
    }
}
