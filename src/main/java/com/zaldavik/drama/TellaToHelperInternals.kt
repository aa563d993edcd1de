// The roles of TellaToHelper that nothing in the app builds, moved here unchanged out of the build.
// TellaToHelper keeps the roles the app reaches: mode 2 (SettingsStore2's JSON preference delegate),
// mode 5 (the premium short-play page's player listener, DetailFragmentLoader) and mode 7 (the REST
// client builder). Moved, with their constructors (no caller builds modes 0, 3, 4, 6, 10 or 11):
// - mode 4: the short-play SDK's player listener (PlayerEventListener2) for a player fragment type
//   (FragmentHost with PlayerBinding, SelectedEpisode, PlayedEpisode...) that no file of the tree declares;
// - modes 10 and 1: a crash reporter's internals (the NPTH report channels per ReportSource, the report
//   header, the log zipper: ReportChannelImpl, SessionReportChannel, EnsureReportChannel, ReportBuilder,
//   LogZipper, UploadConfig; nothing calls getInstance/getChannel/buildReport) and Glide's ActiveResources
//   (the weak resource references and their cleaner thread: ActiveEntry, EntryKey, EntryListener);
// - mode 6: a permission library's request callback (SessionCallback: onGranted/onDenied/onCancelled);
// - mode 3 and mode 0: a preference store (PreferenceStores) and a media cursor source, used by nothing.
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
import java.util.HashMap
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject
import zalrono.sticrea.bolbonus.compitio.furnit.Autoble
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Staoyag

private class TellaToHelperInternals(@JvmField val mode: Int, flag: Boolean) : PlayerEventListener2, SessionCallback, JsonCallback {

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

    constructor(s: String, o: Any?, storeName: String) : this(3, false) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        extra = s
        target = o
        ref = storeName
    }

    constructor(tj: DramaHelper, activity: Activity, list: List<*>, runnable: Runnable) : this(6, false) {
        extra = tj
        target = activity
        ref = list
        secondary = runnable
    }

    constructor(fragment: FragmentHost, unit: DramaSummary?, state: ShortPlay2) : this(4, false) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        extra = unit
        target = state
        ref = WeakReference(fragment)
    }

    constructor(ref: ImmersiveTracker, array: JSONArray, list: ArrayList<*>, rg: ImmersiveRecord) : this(11, false) {
        this.ref = ref
        extra = array
        secondary = list
        target = rg
    }

    // The else branch of the TellaToHelper(Int) constructor (every mode but 7):
    init {
        when (mode) {
            else -> {
                val executor: Executor = Executors.newSingleThreadExecutor(SingleThreadFactory(0))
                target = HashMap<Any?, Any?>()
                ref = ReferenceQueue<Any?>()
                extra = executor
                executor.execute(ReferenceCleaner(this, 1))
            }
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: TellaToHelper? = null

        @JvmStatic
        fun getInstance(): TellaToHelper? {

            if (instance == null) {
                val context: Context = AppSession.appContext
                    ?: throw IllegalArgumentException("NpthBus not init")
                val helper: TellaToHelper = TellaToHelper(10, false)
                helper.target = HashMap<Any?, Any?>()
                helper.extra = context
                try {
                    helper.ref = SessionTracker.getInstance()
                    val b50: RoundedBorderDrawer = RoundedBorderDrawer()
                    val worker = ProcessTraceHelper.getWorker()
                    val action = ActionRunnable6(26)
                    action.payload = b50
                    action.context = context
                    worker.register(action)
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

    override fun isNeedBlock(item: ShortPlay2, index: Int): Boolean {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        return false
    }

    override fun onItemSelected(index: Int, episode: SelectedEpisode, position: Int) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val fragment = (ref as WeakReference<FragmentHost>).get()
        if (fragment != null) {
            val binding = fragment.binding as PlayerBinding?
            if (binding != null) {
                ViewUtils.hide(binding.errorLayout)
            }
        }
    }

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

    override fun onProgressChange(item: ShortPlay2, progress: Int, position: Int, duration: Int) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val fragment = (ref as WeakReference<FragmentHost>).get()
        if (fragment != null) {
            fragment.progress = progress
            fragment.position = position
            val summary = fragment.summary
            if (summary != null) {
                summary.lastPosition = position
            }
        }
    }

    override fun onShortPlayPlayed(item: ShortPlay2, index: Int, played: PlayedEpisode) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val staoyag = secondary as Staoyag?
        if (staoyag != null) {
            staoyag.onShortPlayPlayed()
        }
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        Objects.toString(item)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    override fun onVideoInfoFetched(item: ShortPlay2, index: Int, info: VideoInfo) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    override fun onVideoPlayCompleted(item: ShortPlay2, index: Int) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val fragment = (ref as WeakReference<FragmentHost>).get()
        if (fragment != null) {
            val activity = fragment.activity
            if (activity != null) {
                val next = Math.min(index + 1, item.episodeCount)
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

    override fun showAdIfNeed(item: ShortPlay2, index: Int, unlock: UnlockCallback) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        unlock.onShortPlayUnlocked()
    }

    // onObtainPlayerControlViews, mode 4:
    fun obtainPlayerControlViews4(): List<*> {
        when (mode) {
            4 -> {
                val ref: FragmentHost? =
                    (ref as WeakReference<FragmentHost>).get()
                if (ref == null) {
                    return emptyList<Any>()
                }
                val activity2: Activity = ref.activity ?: return emptyList<Any>()
                val arrayList: ArrayList<View> = ArrayList<View>()
                val item: Staoyag? = (extra as DramaSummary?)?.let {
                    Staoyag(activity2, null, 0, target as ShortPlay2, it, 6, null)
                }
                if (item != null) {
                    item.layoutParams = FrameLayout.LayoutParams(-1, -1).apply {
                        gravity = 17
                    }
                    item.setOnStartAnimating(AnimationStartAction(this, 21))
                }
                secondary = item
                item?.let { arrayList.add(it) }
                val autoble: View = Autoble(activity2, null, 2, null)
                autoble.alpha = 0.0f
                autoble.layoutParams = FrameLayout.LayoutParams(-1, -1)
                arrayList.add(autoble)
                return arrayList
            }
        }
        return emptyList<Any>()
    }

    override fun onSubtitleTracksChanged(list: List<*>) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    override fun onDenied() {
        // Nothing to do when denied.
    }

    override fun onGranted() {
        (secondary as Runnable).run()
    }

    override fun onCancelled() {
        // Nothing to do when cancelled.
    }

    fun cleanupReference(reference: ResourceRef) {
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
        val newRef = ResourceRef(key, entry, ref as ReferenceQueue<Any?>)
        val oldRef = (target as HashMap<Any?, Any?>).put(key, newRef) as ResourceRef?
        if (oldRef != null) {
            oldRef.resource = null
            oldRef.clear()
        }
    }


    override fun a(jsonObject: JSONObject) {
        LogZipper.writeZip((extra as UploadConfig).type
            , jsonObject.toString(), File(target as File?, "logZip")
            , PathUtils.concat((secondary as LogEntry).name
            , (ref as LogSource).name))
    }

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

    fun save(o: Any?) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        var store = secondary as PreferenceStore2?
        if (store == null) {
            store = PreferenceStores.open(ref as String)
            secondary = store
        }
        store.put(o, extra as String)
    }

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

    fun load(): Any? {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        var store = secondary as PreferenceStore2?
        if (store == null) {
            store = PreferenceStores.open(ref as String)
            secondary = store
        }
        return store.get(target, extra as String)
    }
}
