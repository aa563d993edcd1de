/*
 * Gathers static helpers used through @JvmStatic: paired nullable Parcel writes and reads,
 * read-only copies of lists and maps, attaching and detaching a per-activity global layout
 * observer under a crash guard, Glide requests with a fallback URL, endpoint rotation, and runtime
 * permission requests. fetchPermissionResult calls resolveCurrentEndpoint and
 * collectPermissionData, flattens the labelled lists, and picks an endpoint by a rotating index
 * that the caller keeps and receives back through callbacks. requestPermissions, reached directly
 * or through its two wrappers, checks a request against the manifest in debug mode and adds legacy
 * names for older devices. It then splits the permissions into groups and passes the first group
 * to PermissionHolder.request, with a NextRequestCallback that holds the iterator over the rest.
 * Shared state lives in PermissionConfig (the lazy interceptor and the cached debug flag) and in
 * LayoutObserver.observers.
 */
package com.zaldavik.drama

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.ironsource.adqualitysdk.sdk.StringFog
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

object PermissionUtils {
    @JvmField
    var cachedConfig: PluginHostLink? = null
    @JvmField
    val lockPool = BufferPool2(15)
    @JvmField
    var stepLimit: Int = 50
    @JvmField
    var permissionsChecked: Boolean = false
    @JvmField
    var pollLimit: Int = 10
    @JvmField
    var retryLimit: Int = 10
    @JvmField
    var bufferSize = 8192
    @JvmField
    var pollInterval = 10
    @JvmField
    var initialAttempt = 1

    /**
     * Returns the first element that ConfigItemFilter.isValid accepts, or
     * ConfigDefaults.DEFAULT_ITEM when the list is empty or no element passes.
     */
    @JvmStatic
    fun findFirstValid(list: List<*>): ConfigItem {
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        // Each element is cast to ConfigItem only when firstOrNull reaches it, so the scan stops
        // at the first valid item. A non-ConfigItem element that comes before it throws
        // ClassCastException.
        val item = list.firstOrNull { ConfigItemFilter.isValid(it as ConfigItem) } as ConfigItem?
        return item ?: ConfigDefaults.DEFAULT_ITEM
    }

    /** Whether [permission] is granted to the app ([hasPermissions] on the context). */
    @JvmStatic
    fun hasPermissions(context: Context, permission: String): Boolean = context.hasPermissions(permission)

    /** Whether asking for [permissions] still applies: some of them are not granted yet. */
    @JvmStatic
    fun isApplicable(activity: Activity?, permissions: List<*>): Boolean =
        !PermissionChecker.isGrantedAll(activity, permissions.map { it as String })

    /**
     * Reads the marker that writeParcelable writes: 0 means null, and any other value means the
     * object follows and is built by creator. The call must happen at the same parcel position as
     * the matching write, or the int and the object bytes get out of step.
     */
    @JvmStatic
    fun readParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
        return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
    }

    /**
     * Detaches the global layout observer for this activity and drops it from
     * LayoutObserver.observers. Several guard steps apply: skip work when CrashReporter already
     * lists the class or the listener, route every throwable to CrashReporter.handleThrowable, and
     * detach only if the listener was tracking.
     */
    @JvmStatic
    fun removeLayoutListener(activity: Activity) {
        // The key is the activity's hashCode, which Activity does not override, so each activity
        // instance gets its own entry; addLayoutListener computes the same key.
        val key = activity.hashCode()
        var map: HashMap<Int, LayoutObserver>? = null
        if (!CrashReporter.crashingObjects.contains(LayoutObserver::class.java)) {
            try {
                map = LayoutObserver.observers
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(LayoutObserver::class.java, e)
            }
        }
        // map!! requires that the observers map was read above. When there is no entry for this
        // activity, the method returns before touching any view.
        val listener = map!!.remove(key) ?: return
        val set = CrashReporter.crashingObjects
        if (!set.contains(LayoutObserver::class.java)) {
            try {
                if (!set.contains(listener)) {
                    try {
                        // getAndSet(false) lets only the call that flips tracking from true to
                        // false detach. A second removal, or removal of a listener that never
                        // attached, does nothing here.
                        if (listener.isTracking.getAndSet(false)) {
                            val rootView = ViewUtils.getRootView(listener.activityRef.get() as Activity?)
                            if (rootView != null) {
                                val viewTreeObserver = rootView.viewTreeObserver
                                // Calling methods on a ViewTreeObserver that is no longer alive
                                // throws IllegalStateException, so a dead observer is left alone.
                                if (viewTreeObserver.isAlive) {
                                    viewTreeObserver.removeOnGlobalLayoutListener(listener)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(listener, e)
                    }
                }
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(LayoutObserver::class.java, e)
            }
        }
    }

    /**
     * Follows the cause chain past CancellationException wrappers and returns the first cause that
     * is not a cancellation. For example, CancellationException caused by IOException gives the
     * IOException. A cancellation with no cause, or one that is its own cause, gives back the
     * original e.
     */
    @JvmStatic
    fun unwrapCancellation(e: Throwable): Throwable {
        var current: Throwable? = e
        while (current is CancellationException) {
            if (current == current.cause) {
                return e
            }
            current = current.cause
        }
        return current ?: e
    }

    /**
     * Returns a read-only copy whose iteration order matches the source. Zero entries give the
     * shared emptyMap, one entry a singletonMap, and more a LinkedHashMap copy wrapped
     * unmodifiable, so later changes to map do not show in the result.
     */
    @JvmStatic
    fun <K, V> unmodifiableMapCopy(map: Map<K, V>): Map<K, V> {
        when (map.size) {
            0 -> return emptyMap()
            1 -> {
                val entry: Map.Entry<K, V> = map.entries.first()
                return Collections.singletonMap(entry.key, entry.value)
            }
            else -> return Collections.unmodifiableMap(LinkedHashMap<K, V>(map))
        }
    }

    /**
     * Same size-based choice as unmodifiableMapCopy for lists. The ArrayList copy keeps the
     * element order, and later changes to list do not reach the result.
     */
    @JvmStatic
    fun <T> unmodifiableCopy(list: List<T>): List<T> {
        when (list.size) {
            0 -> return emptyList()
            1 -> return Collections.singletonList(list.first())
            else -> return Collections.unmodifiableList(ArrayList<T>(list))
        }
    }

    /**
     * Writes 1 followed by the object, or just 0 for null, which is the layout readParcelable
     * expects. The flags i are passed unchanged to writeToParcel.
     */
    @JvmStatic
    fun writeParcelable(parcel: Parcel, parcelable: Parcelable?, i: Int) {
        if (parcelable != null) {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, i)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Takes the endpoint's primary and fallback URLs and hands them to buildResult in that order.
     */
    @JvmStatic
    fun resolveResult(af: RequestManager, u: Endpoint): RequestBuilder<Drawable> {
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        return buildResult(af, u.primaryUrl(), u.fallbackUrl())
    }

    /**
     * Builds a Glide request that loads s. It uses s1 both as a thumbnail request, which Glide
     * runs alongside the main load, and as the error request used if loading s fails. The builder
     * is returned unstarted, so the caller still has to target it, for example with into().
     */
    @JvmStatic
    fun buildResult(af: RequestManager, s: String, s1: String): RequestBuilder<Drawable> {
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        val request: RequestBuilder<Drawable> = af.load(s).thumbnail(af.load(s1)).error(af.load(s1))
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        return request
    }

    /**
     * Builds the entries from the three strings once and uses the same list both for the header
     * and for the final encode. The encoder's start and mode are reset to 0 before either call.
     */
    @JvmStatic
    fun buildRequestData(s: String, s1: String, s2: String): EncodedRequest {
        val entries = PayloadBuilder.buildEntries(s, s1, s2)
        val encoder = RequestEncoder()
        encoder.start = 0
        encoder.mode = 0
        encoder.addHeader(RequestEncoder.DEFAULT_TYPE, StringFog.decrypt("", ""), entries)
        return encoder.encode(entries)
    }

    /**
     * Mirror of removeLayoutListener. It creates and stores a LayoutObserver for this activity the
     * first time, then attaches it to the root view's ViewTreeObserver under the same crash guard
     * and hashCode key.
     */
    @JvmStatic
    fun addLayoutListener(activity: Activity) {
        val key = activity.hashCode()
        var map: HashMap<Int, LayoutObserver>? = null
        if (!CrashReporter.crashingObjects.contains(LayoutObserver::class.java)) {
            try {
                map = LayoutObserver.observers
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(LayoutObserver::class.java, e)
            }
        }
        // map!! needs the observers map read above. A missing entry is filled at once, so later
        // calls for the same activity reuse one listener.
        var listener = map!!.get(key)
        if (listener == null) {
            listener = LayoutObserver(activity)
            map.put(key, listener)
        }
        val set = CrashReporter.crashingObjects
        if (!set.contains(LayoutObserver::class.java)) {
            try {
                if (!set.contains(listener)) {
                    try {
                        // getAndSet(true) lets only the call that flips tracking from false to
                        // true attach, so repeated calls do not register the listener twice on the
                        // same ViewTreeObserver.
                        if (!listener.isTracking.getAndSet(true)) {
                            val rootView = ViewUtils.getRootView(listener.activityRef.get() as Activity?)
                            if (rootView != null) {
                                val viewTreeObserver = rootView.viewTreeObserver
                                if (viewTreeObserver.isAlive) {
                                    viewTreeObserver.addOnGlobalLayoutListener(listener)
                                    // refresh runs only right after the listener has been added,
                                    // never on calls that find it already tracking.
                                    listener.refresh()
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(listener, e)
                    }
                }
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(LayoutObserver::class.java, e)
            }
        }
    }

    /**
     * Wraps the view and the two-argument callback in a new RecyclerObserver; nothing is attached
     * to the view here.
     */
    @JvmStatic
    fun createRecyclerObserver(view: RecyclerView, observer: Function2<*, *, *>): RecyclerObserver {
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        return RecyclerObserver(view, observer)
    }

    /**
     * Finds the endpoint for the selected server key. When that key is blank or has no row, it
     * falls back to the default key, runs a server sync with a time limit, and looks up the
     * selection again. It returns null when both keys are blank or the selection is still blank
     * after the sync.
     */
    @JvmStatic
    suspend fun resolveCurrentEndpoint(host: SessionHost?): Endpoint? {
        val selected = ServerPrefs.getSelectedKey()
        if (!selected.isBlank()) {
            // A selected key with no stored endpoint does not return null here; control falls
            // through to the default-key path below.
            val endpoint = EndpointRepository.dao().findByKey(selected) as Endpoint?
            if (endpoint != null) {
                return endpoint
            }
        }
        val fallback = ServerPrefs.getDefaultKey()
        if (fallback.isBlank()) {
            return null
        }
        // Give the server sync up to ten seconds before reading the selection again.
        withTimeoutOrNull(10000L, ServerSyncBlock(ServerSyncer(4), fallback, null, false) as suspend CoroutineScope.() -> Any?)
        // The lookup after the sync uses the selected key read again, not fallback itself. So it
        // finds something only if the sync stored a selection, and a sync that timed out still
        // reaches this read.
        val refreshed = ServerPrefs.getSelectedKey()
        if (refreshed.isBlank()) {
            return null
        }
        return EndpointRepository.dao().findByKey(refreshed) as Endpoint?
    }

    /**
     * Picks the next endpoint to try, other than the current one. i is the caller's rotation index
     * and s1 the server key it was stored under. function receives a new server key, and function1
     * receives the index to pass in next time. It returns null when the repository is disabled or
     * no other endpoint is known.
     */
    @JvmStatic
    suspend fun fetchPermissionResult(host: SessionHost, s: String, s1: String, function: Function1<String, Unit>, i: Int, function1: Function1<Int, Unit>): Endpoint? {
        if (!EndpointRepository.isEnabled()) {
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            return null
        }
        val gateway: Gateway? = EndpointSource.currentGateway()
        val label = gateway?.label()
        // A missing gateway or a gateway with no label gives an empty string, so the key below
        // still builds.
        val str = label ?: ""
        val selected = ServerPrefs.getSelectedKey()
        // The selected key wins, and the default key is used only when the selection is blank.
        val serverKey = if (selected.isBlank()) ServerPrefs.getDefaultKey() else selected
        val sb = StringBuilder()
        BuilderHelper.appendDecodedThen(byteArrayOf(), CipherKeys.KEY, sb, str)
        val currentServer = sb.append(StringCipher.decode(byteArrayOf(), CipherKeys.KEY)).append(serverKey).toString()
        val index: Int
        // When the stored key s1 no longer matches the current gateway and server, the caller gets
        // the new key through function and a reset index 0 through function1. This call also
        // starts from 0 instead of i, so function1 can be invoked twice in one call.
        if (s1 != currentServer) {
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            function.invoke(currentServer)
            function1.invoke(0)
            index = 0
        } else {
            index = i
        }
        val current = resolveCurrentEndpoint(host)
        // With no current endpoint the id to exclude is the empty string, so only candidates with
        // an empty id are dropped below.
        val currentId = current?.id ?: ""
        val pairs = collectPermissionData(host, current)
        val all = ArrayList<Endpoint>()
        for (pair in pairs) {
            // Lists are flattened in the fixed source order from collectPermissionData, which
            // decides both which duplicate survives and the rotation order.
            all.addAll(pair.second as Iterable<Endpoint>)
        }
        val seen = HashSet<Any?>()
        val unique = ArrayList<Endpoint>()
        for (entry in all) {
            // HashSet.add returns false for an id already seen, so the first occurrence of each id
            // is kept. Endpoints with a null id collapse into one.
            if (seen.add(entry.id)) {
                unique.add(entry)
            }
        }
        val ourServers = ArrayList<Endpoint>()
        for (entry in unique) {
            if (entry.id != currentId) {
                ourServers.add(entry)
            }
        }
        // Endpoint lists that are empty, or that contain only the current endpoint, end the call
        // with null, and function1 is not invoked past this point.
        if (ourServers.isEmpty()) {
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
            return null
        }
        // A negative index starts at 0, and any other index wraps by modulo. With 3 candidates and
        // index 5, idx is 2, this returns ourServers[2], and function1 receives (2 + 1) % 3 = 0
        // for the next call.
        var idx = if (index < 0) 0 else index % ourServers.size
        val entry = ourServers[idx]
        idx++
        function1.invoke(idx % ourServers.size)
        pairs.joinToString(StringCipher.decode(byteArrayOf(), CipherKeys.KEY), transform = ActionDispatcher(3) as (Pair<String, List<*>>) -> CharSequence)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        ourServers.size
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        return entry
    }

    /**
     * Returns six labelled endpoint lists in a fixed order: all known endpoints, those fetched for
     * u and filtered by type, the remote list, page 1 of size 10, the cached list, and the top
     * list fetched with 2. The fetches run one after another in this order.
     */
    @JvmStatic
    suspend fun collectPermissionData(host: SessionHost, u: Endpoint?): List<Pair<String, List<*>>> {
        val allEndpoints = EndpointSource.loadAll() as List<*>
        var related: List<*>?
        if (u == null) {
            related = null
        } else {
            // Without a current endpoint no fetch is made and the related list is empty.
            val result = EndpointClient().fetchFor(u, true) as ApiResult?
            val data = if (result != null) ApiResults.dataOrNull(result) as List<*>? else null
            if (data != null) {
                val filtered = ArrayList<Any?>()
                for (item in data) {
                    // Only entries whose type equals the decoded label are kept. Each item is cast
                    // to Endpoint, so a non-Endpoint element throws ClassCastException.
                    if ((item as Endpoint).type == StringCipher.decode(byteArrayOf(), CipherKeys.KEY)) {
                        filtered.add(item)
                    }
                }
                related = filtered
            } else {
                related = null
            }
        }
        // A failed fetch or missing data becomes an empty list, so the pair is still present and
        // the list order stays the same.
        if (related == null) {
            related = emptyList<Any?>()
        }
        val remoteResult = RemoteListClient().fetchAll() as ApiResult?
        var remote: List<*>? = if (remoteResult != null) ApiResults.dataOrNull(remoteResult) as List<*>? else null
        if (remote == null) {
            remote = emptyList<Any?>()
        }
        // The page, cache and all-endpoint lists are cast without a null check, so these sources
        // must return a list.
        val paged = EndpointSource.loadPage(EndpointClient(), 1, 10) as List<*>
        val cached = EndpointSource.loadCached() as List<*>
        val client: ListClient = TopListClient()
        val topResult = client.fetchTop(2) as ApiResult?
        val top = ApiResults.dataOrNull(topResult as ApiResult) as List<*>?
        val topList: List<*> = top ?: emptyList<Any?>()
        return listOf(
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY) to allEndpoints,
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY) to related,
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY) to remote,
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY) to paged,
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY) to cached,
            StringCipher.decode(byteArrayOf(), CipherKeys.KEY) to topList
        )
    }

    /**
     * Records an event before any SDK check, so the event is tracked on every call. The request
     * itself is made only on SDK above 31, through requestPermissions with an ActionDispatcher as
     * the result callback.
     */
    @JvmStatic
    fun requestStoragePermissions(activity: Activity) {
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        val s = StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        AppRuntimeUtils.trackEvent(s)
        if (Build.VERSION.SDK_INT <= 31) {
            return
        }
        requestPermissions(activity, ActionDispatcher(28))
    }

    /**
     * On SDK above 31 it takes a settings or requester path of its own and then starts a follow-up
     * task. On 31 and below it delegates to requestPermissions with the same callback.
     */
    @JvmStatic
    fun requestWithSettingsFallback(activity: ComponentActivity, function: Function1<*, *>) {
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        if (Build.VERSION.SDK_INT > 31) {
            val permissions = arrayOf<String>()
            val resultCallback = PermissionResultCallback(function)
            val list = PermissionHelper.asArrayList(permissions)
            // An activity that PermissionHelper reports as unavailable gets neither the settings
            // screen nor a request. The flag and follow-up task below still run.
            if (!PermissionHelper.isActivityUnavailable(activity)) {
                // The list is built from an empty array, so this branch is the one taken and opens
                // the screen that SettingsIntents.create builds for the activity.
                if (list.isEmpty()) {
                    val intent: Intent = SettingsIntents.create(activity, null)
                    IntentStarter.start(ActivityStarter(activity), intent)
                } else {
                    // The requester receives the list with request code 2 and a bridge that passes
                    // results on to resultCallback.
                    PermissionConfig.getRequester(activity).request(list, 2, RequestResultBridge(activity, list, resultCallback, 11))
                }
            }
            // The requested flag is set before the follow-up task starts, whether or not anything
            // was shown. PostPermissionTask runs in lifecycleScope, which is cancelled when the
            // activity is destroyed.
            PermissionState.requested.set(true)
            activity.lifecycleScope.launch(block = PostPermissionTask(activity, null) as suspend CoroutineScope.() -> Unit)
            return
        }
        requestPermissions(activity, function)
    }

    /**
     * Requests a single decoded permission. Steps in order: build the list, return silently on a
     * null activity, run debug-only checks that throw on a bad request or manifest, add legacy
     * names, move trailing names to the end, then either report success at once or split the names
     * into groups and start the first request.
     */
    @JvmStatic
    fun requestPermissions(activity: Activity?, function: Function1<*, *>) {
        val list = ArrayList<String>()
        val requested = StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
        // containsPermission keeps the list free of duplicates; since the list starts empty here,
        // the decoded name is always added.
        if (!PermissionHelper.containsPermission(list, requested)) {
            list.add(requested)
        }
        val callback = PermissionResultCallback(function)
        // A null activity returns before the interceptor is created and without calling the
        // callback.
        if (activity == null) {
            return
        }
        // The interceptor is created on the first call that gets this far and is shared by every
        // later request through PermissionConfig.
        if (PermissionConfig.interceptor == null) {
            PermissionConfig.interceptor = PermissionInterceptor()
        }
        val interceptor = PermissionConfig.interceptor!!
        val handler = RequestHandler(12)
        // list2 is the working copy that the legacy additions and trailing reorder below change;
        // list itself is not touched after this.
        val list2 = ArrayList<String>(list)
        // Unwrap the context until an Activity is found.
        var context: Context? = activity
        var found: Activity? = null
        // Starting from an Activity, the loop stops on its first pass with found set to activity.
        // ContextWrapper unwrapping only matters for other contexts.
        while (context != null) {
            if (context is Activity) {
                found = context
                break
            }
            context = if (context is ContextWrapper) context.baseContext else null
        }
        val targetActivity = found
        if (PermissionConfig.debugMode == null) {
            // The debug flag is computed from one bit of applicationInfo.flags on the first call
            // and cached in PermissionConfig, so later calls skip the lookup.
            PermissionConfig.debugMode = (activity.applicationInfo.flags and 2) != 0
        }
        // Request sanity checks only run in debug mode.
        if (PermissionConfig.debugMode == true) {
            if (targetActivity == null) {
                throw IllegalArgumentException("The instance of the context must be an activity object")
            }
            if (targetActivity.isFinishing) {
                throw IllegalStateException("The activity has been finishing, please manually determine the status of the activity")
            }
            if (targetActivity.isDestroyed) {
                throw IllegalStateException("The activity has been destroyed, please manually determine the status of the activity")
            }
            if (list2.isEmpty()) {
                throw IllegalArgumentException("The requested permission cannot be empty")
            }
            // On SDK 35 and below, every static String field of PermissionNames is read by
            // reflection into list3. Each requested name must appear there or the call throws. A
            // class with no declared fields skips the check, and a field that cannot be read is
            // only printed and left out.
            if (Build.VERSION.SDK_INT <= 35) {
                val list3 = ArrayList<String?>()
                val declaredFields = PermissionNames::class.java.declaredFields
                if (declaredFields.isNotEmpty()) {
                    for (field in declaredFields) {
                        if (String::class.java == field.type) {
                            try {
                                list3.add(field.get(null) as String?)
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    for (entry in list2) {
                        if (!PermissionHelper.containsPermission(list3, entry)) {
                            throw IllegalArgumentException(Concat3.of("The ", entry, " is not a dangerous permission or special permission, please do not request dynamically"))
                        }
                    }
                }
            }
            // The parsed manifest keeps its application, activities, services, permissions and queries in the holder's slots.
            val manifest = PermissionHelper.parseManifest(activity)
            // ACCESS_MEDIA_LOCATION needs a companion permission in the same request. For
            // targetSdk 33 and up that is an image, video or manage-storage permission; below 33
            // it is read-external or manage-storage.
            if (PermissionHelper.containsPermission(list2, "android.permission.ACCESS_MEDIA_LOCATION")) {
                if (activity.applicationInfo.targetSdkVersion >= 33) {
                    if (!PermissionHelper.containsPermission(list2, "android.permission.READ_MEDIA_IMAGES") && !PermissionHelper.containsPermission(list2, "android.permission.READ_MEDIA_VIDEO") && !PermissionHelper.containsPermission(list2, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        throw IllegalArgumentException("You must add android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights")
                    }
                } else if (!PermissionHelper.containsPermission(list2, "android.permission.READ_EXTERNAL_STORAGE") && !PermissionHelper.containsPermission(list2, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    throw IllegalArgumentException("You must add android.permission.READ_EXTERNAL_STORAGE or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights")
                }
            }
            // Storage rules apply when any storage or media permission is requested. For example,
            // targetSdk 34 with READ_EXTERNAL_STORAGE fails the next test and throws the targetSdk
            // message. targetSdk 32 with READ_MEDIA_IMAGES plus READ_EXTERNAL_STORAGE reaches the
            // media branch and throws there.
            if (PermissionHelper.containsPermission(list2, "android.permission.READ_MEDIA_IMAGES") || PermissionHelper.containsPermission(list2, "android.permission.READ_MEDIA_VIDEO") || PermissionHelper.containsPermission(list2, "android.permission.READ_MEDIA_AUDIO") || PermissionHelper.containsPermission(list2, "android.permission.MANAGE_EXTERNAL_STORAGE") || PermissionHelper.containsPermission(list2, "android.permission.READ_EXTERNAL_STORAGE") || PermissionHelper.containsPermission(list2, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                if (activity.applicationInfo.targetSdkVersion < 33 || !PermissionHelper.containsPermission(list2, "android.permission.READ_EXTERNAL_STORAGE")) {
                    // With no media permission requested, the legacy storage path applies:
                    // manage-storage may not be mixed with read or write external storage, and
                    // scoped-storage declarations are checked next.
                    if (!PermissionHelper.containsPermission(list2, "android.permission.READ_MEDIA_IMAGES") && !PermissionHelper.containsPermission(list2, "android.permission.READ_MEDIA_VIDEO") && !PermissionHelper.containsPermission(list2, "android.permission.READ_MEDIA_AUDIO")) {
                        if (PermissionHelper.containsPermission(list2, "android.permission.MANAGE_EXTERNAL_STORAGE") && (PermissionHelper.containsPermission(list2, "android.permission.READ_EXTERNAL_STORAGE") || PermissionHelper.containsPermission(list2, "android.permission.WRITE_EXTERNAL_STORAGE"))) {
                            throw IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions")
                        }
                        if (!PermissionHelper.containsPermission(list2, "android.permission.ACCESS_MEDIA_LOCATION") && manifest != null) {
                            val application = manifest.interceptor as ManifestApplication?
                            if (application != null) {
                                var flag: Boolean
                                try {
                                    // The ScopedStorage meta-data entry decides whether the app
                                    // declares scoped storage. A missing bundle, a missing key or
                                    // a failed package lookup counts as false.
                                    val bundle = activity.packageManager.getApplicationInfo(activity.packageName, 128).metaData
                                    if (bundle != null && bundle.containsKey("ScopedStorage")) {
                                        flag = bundle.getBoolean("ScopedStorage")
                                    } else {
                                        flag = false
                                    }
                                } catch (e: PackageManager.NameNotFoundException) {
                                    e.printStackTrace()
                                    flag = false
                                }
                                val targetSdkVersion = activity.applicationInfo.targetSdkVersion
                                val legacyStorage = application.requestLegacyExternalStorage
                                // For targetSdk 29 and up, the manifest's
                                // requestLegacyExternalStorage is required when manage-storage is
                                // requested or ScopedStorage is false. The check at 491 then
                                // catches targetSdk 30 and up when the legacy flag is set but
                                // neither manage-storage nor ScopedStorage is present.
                                if (targetSdkVersion >= 29 && !legacyStorage && (PermissionHelper.containsPermission(list2, "android.permission.MANAGE_EXTERNAL_STORAGE") || !flag)) {
                                    throw IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version")
                                }
                                if (targetSdkVersion >= 30 && !PermissionHelper.containsPermission(list2, "android.permission.MANAGE_EXTERNAL_STORAGE") && !flag) {
                                    throw IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use android.permission.MANAGE_EXTERNAL_STORAGE to apply for permission")
                                }
                            }
                        }
                    } else {
                        if (PermissionHelper.containsPermission(list2, "android.permission.READ_EXTERNAL_STORAGE")) {
                            throw IllegalArgumentException("If you have applied for media permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions")
                        }
                        if (PermissionHelper.containsPermission(list2, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            throw IllegalArgumentException("Because the MANAGE_EXTERNAL_STORAGE permission range is very large, you can read media files with it, and there is no need to apply for additional media permissions.")
                        }
                    }
                } else {
                    throw IllegalArgumentException("When targetSdkVersion >= 33 should use android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO, android.permission.READ_MEDIA_AUDIO, rather than android.permission.READ_EXTERNAL_STORAGE")
                }
            }
            // A request that holds background body sensors without BODY_SENSORS is rejected.
            if (PermissionHelper.containsPermission(list2, "android.permission.BODY_SENSORS_BACKGROUND") && PermissionHelper.containsPermission(list2, "android.permission.BODY_SENSORS_BACKGROUND") && !PermissionHelper.containsPermission(list2, "android.permission.BODY_SENSORS")) {
                throw IllegalArgumentException("Applying for background sensor permissions must contain android.permission.BODY_SENSORS")
            }
            // Background location combined with coarse location requires fine location too;
            // background location without coarse is not rejected by this check.
            if (PermissionHelper.containsPermission(list2, "android.permission.ACCESS_BACKGROUND_LOCATION") && PermissionHelper.containsPermission(list2, "android.permission.ACCESS_COARSE_LOCATION") && !PermissionHelper.containsPermission(list2, "android.permission.ACCESS_FINE_LOCATION")) {
                throw IllegalArgumentException("Applying for background positioning permissions must include android.permission.ACCESS_FINE_LOCATION")
            }
            // Picture-in-picture needs at least one manifest activity with
            // supportsPictureInPicture. The message removes the package name from the class name
            // to suggest the manifest entry; targetActivity is non-null here because of the check
            // at 422.
            if (PermissionHelper.containsPermission(list2, "android.permission.PICTURE_IN_PICTURE") && manifest != null) {
                val activities = manifest.handler as ArrayList<*>
                var found = false
                for (entry in activities) {
                    if ((entry as ManifestActivity).supportsPictureInPicture) {
                        found = true
                        break
                    }
                }
                if (!found) {
                    throw IllegalArgumentException(
                        Concat3.of(
                            "No activity registered supportsPictureInPicture attribute, please register \n<activity android:name=\"",
                            targetActivity.javaClass.name.replace(targetActivity.packageName, ""),
                            "\" android:supportsPictureInPicture=\"true\" > in AndroidManifest.xml",
                        ),
                    )
                }
            }
            // A notification listener request needs a manifest service protected by that same
            // permission.
            if (PermissionHelper.containsPermission(list2, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE") && manifest != null) {
                val services = manifest.callback as ArrayList<*>
                var found = false
                for (entry in services) {
                    if (TextUtils.equals((entry as ManifestService).permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                        found = true
                        break
                    }
                }
                if (!found) {
                    throw IllegalArgumentException("No service registered permission attribute, please register <service android:permission=\"android.permission.BIND_NOTIFICATION_LISTENER_SERVICE\" > in AndroidManifest.xml")
                }
            }
            // For Bluetooth scan or nearby Wi-Fi without fine location, the first registered entry
            // for either name that lacks the neverForLocation flag throws. The message suggests
            // the corrected manifest node and copies maxSdkVersion into it when one is set, since
            // Int.MAX_VALUE marks no limit.
            if ((PermissionHelper.containsPermission(list2, "android.permission.BLUETOOTH_SCAN") || PermissionHelper.containsPermission(list2, "android.permission.NEARBY_WIFI_DEVICES")) && !PermissionHelper.containsPermission(list2, "android.permission.ACCESS_FINE_LOCATION") && manifest != null) {
                val registered = manifest.permissions as ArrayList<*>
                for (item in registered) {
                    val entry = item as ManifestPermission
                    if (!PermissionHelper.equalsPermission(entry.name, "android.permission.BLUETOOTH_SCAN") && !PermissionHelper.equalsPermission(entry.name, "android.permission.NEARBY_WIFI_DEVICES") || (entry.usesPermissionFlags and ManifestPermission.FLAG_NEVER_FOR_LOCATION) != 0) {
                        continue
                    }
                    val version = if (entry.maxSdkVersion != Int.MAX_VALUE) BuilderHelper.appendIntThen(StringBuilder("android:maxSdkVersion=\""), entry.maxSdkVersion, "\" ") else ""
                    val sb = StringBuilder("If your app doesn't use ")
                    sb.append(entry.name)
                    sb.append(" to get physical location, please change the <uses-permission android:name=\"")
                    BuilderAppender.appendFour(sb, entry.name, "\" ", version, "/> node in the manifest file to <uses-permission android:name=\"")
                    BuilderAppender.appendFour(sb, entry.name, "\" android:usesPermissionFlags=\"neverForLocation\" ", version, "/> node, if your app need use ")
                    val message = BuilderFinisher.appendTwoAndBuild(entry.name, " to get physical location, also need to add android.permission.ACCESS_FINE_LOCATION permissions", sb)
                    throw IllegalArgumentException(message)
                }
            }
            // The user-selected visual media permission is accepted only together with image or
            // video access.
            if (PermissionHelper.containsPermission(list2, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") && !PermissionHelper.containsPermission(list2, "android.permission.READ_MEDIA_IMAGES") && !PermissionHelper.containsPermission(list2, "android.permission.READ_MEDIA_VIDEO")) {
                throw IllegalArgumentException("You cannot request the android.permission.READ_MEDIA_VISUAL_USER_SELECTED permission alone. must add either android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO permission, or maybe both")
            }
            // For targetSdk 30 and up, installed-app access needs either a registered
            // QUERY_ALL_PACKAGES permission or a non-empty queries list in the parsed manifest.
            if (manifest != null && PermissionHelper.containsPermission(list2, "com.android.permission.GET_INSTALLED_APPS") && activity.applicationInfo.targetSdkVersion >= 30 && CommonUtils.findPermission("android.permission.QUERY_ALL_PACKAGES", manifest.permissions as ArrayList<*>) == null && (manifest.requester as ArrayList<*>).isEmpty()) {
                throw IllegalStateException("Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\"android.permission.QUERY_ALL_PACKAGES\" />, or add the app package name to the <queries> tag in the AndroidManifest.xml file")
            }
            // Each name has a minimum targetSdk: 33 for user-selected visual media, 23 for the
            // three Bluetooth permissions, and the getMinSdk table for the rest. For example,
            // BLUETOOTH_SCAN passes with targetSdk 30, since its minimum here is 23.
            for (str in list2) {
                val minTarget: Int
                if (PermissionHelper.equalsPermission(str, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                    minTarget = 33
                } else if (!PermissionHelper.equalsPermission(str, "android.permission.BLUETOOTH_SCAN") && !PermissionHelper.equalsPermission(str, "android.permission.BLUETOOTH_CONNECT") && !PermissionHelper.equalsPermission(str, "android.permission.BLUETOOTH_ADVERTISE")) {
                    minTarget = PermissionVersions.getMinSdk(str)
                } else {
                    minTarget = 23
                }
                if (activity.applicationInfo.targetSdkVersion < minTarget) {
                    throw IllegalStateException("Request " + str + " permission, The targetSdkVersion SDK must be " + minTarget + " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permission")
                }
            }
            // Registration checks run against the manifest's uses-permission list. Names in
            // unregisteredPermissions are skipped, and every other name must be registered with
            // the bound passed to ManifestChecker.checkRegistered.
            if (manifest != null) {
                val registered = manifest.permissions as ArrayList<*>
                if (registered.isEmpty()) {
                    throw IllegalStateException("No permissions are registered in the AndroidManifest.xml file")
                }
                val minSdkVersion = activity.applicationInfo.minSdkVersion
                for (str in list2) {
                    if (PermissionHelper.containsPermission(PermissionVersions.unregisteredPermissions, str)) {
                        continue
                    }
                    // The bound for WRITE_EXTERNAL_STORAGE depends on the target. It is
                    // Int.MAX_VALUE below targetSdk 29, and 29 when targetSdk is 30 or more with
                    // manage-storage registered or when the legacy storage flag is set. Otherwise
                    // it is 28. Nothing is checked when the application node was not parsed.
                    if (PermissionHelper.equalsPermission(str, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        val application = manifest.interceptor as ManifestApplication?
                        if (application != null) {
                            if (activity.applicationInfo.targetSdkVersion < 29) {
                                ManifestChecker.checkRegistered(Int.MAX_VALUE, "android.permission.WRITE_EXTERNAL_STORAGE", registered)
                            } else if (activity.applicationInfo.targetSdkVersion >= 30 && CommonUtils.findPermission("android.permission.MANAGE_EXTERNAL_STORAGE", registered) != null) {
                                ManifestChecker.checkRegistered(29, "android.permission.WRITE_EXTERNAL_STORAGE", registered)
                            } else if (application.requestLegacyExternalStorage) {
                                ManifestChecker.checkRegistered(29, "android.permission.WRITE_EXTERNAL_STORAGE", registered)
                            } else {
                                ManifestChecker.checkRegistered(28, "android.permission.WRITE_EXTERNAL_STORAGE", registered)
                            }
                        }
                    } else {
                        ManifestChecker.checkRegistered(Int.MAX_VALUE, str, registered)
                    }
                    // Background permissions also need their foreground partner registered. For
                    // background location at targetSdk 31 and up, fine location is bounded at 30
                    // and coarse location has no bound.
                    if (PermissionHelper.equalsPermission(str, "android.permission.BODY_SENSORS_BACKGROUND")) {
                        ManifestChecker.checkRegistered(Int.MAX_VALUE, "android.permission.BODY_SENSORS", registered)
                    } else if (PermissionHelper.equalsPermission(str, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        if (activity.applicationInfo.targetSdkVersion >= 31) {
                            ManifestChecker.checkRegistered(30, "android.permission.ACCESS_FINE_LOCATION", registered)
                            ManifestChecker.checkRegistered(Int.MAX_VALUE, "android.permission.ACCESS_COARSE_LOCATION", registered)
                        } else {
                            ManifestChecker.checkRegistered(Int.MAX_VALUE, "android.permission.ACCESS_FINE_LOCATION", registered)
                        }
                    } else {
                        // The companion checks below apply only when minSdkVersion is under the
                        // permission's minimum SDK; otherwise the loop ends here.
                        if (minSdkVersion >= PermissionVersions.getMinSdk(str)) {
                            break
                        }
                        // Media permissions need READ_EXTERNAL_STORAGE registered up to 32, and
                        // nearby Wi-Fi needs fine location up to 32. The Bluetooth, manage-storage
                        // and phone-number permissions each need their listed older partner.
                        if (!PermissionHelper.equalsPermission(str, "android.permission.READ_MEDIA_IMAGES") && (!PermissionHelper.equalsPermission(str, "android.permission.READ_MEDIA_VIDEO") && !PermissionHelper.equalsPermission(str, "android.permission.READ_MEDIA_AUDIO"))) {
                            if (PermissionHelper.equalsPermission(str, "android.permission.NEARBY_WIFI_DEVICES")) {
                                ManifestChecker.checkRegistered(32, "android.permission.ACCESS_FINE_LOCATION", registered)
                                continue
                            }
                            if (PermissionHelper.equalsPermission(str, "android.permission.BLUETOOTH_SCAN")) {
                                ManifestChecker.checkRegistered(30, "android.permission.BLUETOOTH_ADMIN", registered)
                                ManifestChecker.checkRegistered(30, "android.permission.ACCESS_FINE_LOCATION", registered)
                            } else if (PermissionHelper.equalsPermission(str, "android.permission.BLUETOOTH_CONNECT")) {
                                ManifestChecker.checkRegistered(30, "android.permission.BLUETOOTH", registered)
                            } else if (PermissionHelper.equalsPermission(str, "android.permission.BLUETOOTH_ADVERTISE")) {
                                ManifestChecker.checkRegistered(30, "android.permission.BLUETOOTH_ADMIN", registered)
                            } else if (PermissionHelper.equalsPermission(str, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                ManifestChecker.checkRegistered(29, "android.permission.READ_EXTERNAL_STORAGE", registered)
                                ManifestChecker.checkRegistered(29, "android.permission.WRITE_EXTERNAL_STORAGE", registered)
                            } else if (PermissionHelper.equalsPermission(str, "android.permission.READ_PHONE_NUMBERS")) {
                                ManifestChecker.checkRegistered(25, "android.permission.READ_PHONE_STATE", registered)
                            }
                        } else {
                            ManifestChecker.checkRegistered(32, "android.permission.READ_EXTERNAL_STORAGE", registered)
                        }
                    }
                }
            }
        }
        // On a device older than a permission's minimum SDK, that permission's legacyPermissions
        // entries are added once each, unless already requested. For example, with a minimum of 31
        // and SDK_INT 30, its listed legacy names are appended. list8 is only allocated when
        // something is added.
        var list8: ArrayList<String>? = null
        for (str in list2) {
            if (Build.VERSION.SDK_INT < PermissionVersions.getMinSdk(str)) {
                val legacy = PermissionVersions.legacyPermissions.get(str) as Array<String>?
                if (legacy != null) {
                    for (str2 in legacy) {
                        if (!PermissionHelper.containsPermission(list2, str2)) {
                            if (list8 == null) {
                                list8 = ArrayList()
                            }
                            if (!PermissionHelper.containsPermission(list8, str2)) {
                                list8.add(str2)
                            }
                        }
                    }
                }
            }
        }
        if (list8 != null && !list8.isEmpty()) {
            list2.addAll(list8)
        }
        // Each name in trailingPermissions that is requested is removed and added again, which
        // moves it to the end of list2 in table order. Since groups are built by walking list2,
        // these are considered last.
        for (item in PermissionVersions.trailingPermissions) {
            val str = item as String
            if (!PermissionHelper.containsPermission(list2, str)) {
                continue
            }
            list2.remove(str)
            list2.add(str)
        }
        // An unavailable target activity returns without invoking the callback.
        if (PermissionHelper.isActivityUnavailable(targetActivity)) {
            return
        }
        // When everything in list2 is already granted, the callback gets a true result and no
        // dialog is requested.
        if (PermissionChecker.isGrantedAll(activity, list2)) {
            PermissionInterceptor.dispatchResult(true, callback)
            return
        }
        val requester = PermissionConfig.getRequester(targetActivity)
        val holder = PermissionHolder()
        holder.activity = targetActivity
        holder.permissions = list2
        holder.requester = requester
        holder.interceptor = interceptor
        holder.handler = handler
        holder.callback = callback
        if (list2.isEmpty()) {
            return
        }
        // Each name is handled at most once. A name is skipped when granted or unsupported on this
        // device. Special and ungrouped names go alone into their own group, and grouped names are
        // asked together with the other requested, supported members of their group.
        val groups = ArrayList<List<*>>(list2.size)
        val handled = ArrayList<String>(list2.size)
        for (str in list2) {
            if (PermissionHelper.containsPermission(handled, str)) {
                continue
            }
            handled.add(str)
            val delegate = PermissionChecker.delegate
            val holderActivity = holder.activity as Activity?
            if (delegate.isGranted(holderActivity, str, true) || Build.VERSION.SDK_INT < PermissionVersions.getMinSdk(str)) {
                continue
            }
            if (PermissionHelper.containsPermission(PermissionVersions.specialPermissions, str)) {
                groups.add(PermissionHelper.asArrayList(arrayOf(str)))
                continue
            }
            val group = PermissionVersions.groupOf.get(str) as PermissionGroup?
            if (group == null) {
                groups.add(PermissionHelper.asArrayList(arrayOf(str)))
                continue
            }
            // Members already handled stay in the list, which includes str itself. New members are
            // marked handled and removed when unsupported or not requested. For example, group {A,
            // B, C} with request [A, C] gives [A, C], and C is later skipped at the top of the
            // loop.
            val members = ArrayList<String>(PermissionVersions.groupPermissions.get(group) as List<String>)
            val iterator = members.iterator()
            while (iterator.hasNext()) {
                val member = iterator.next()
                if (PermissionHelper.containsPermission(handled, member)) {
                    continue
                }
                handled.add(member)
                if (PermissionVersions.getMinSdk(member) > Build.VERSION.SDK_INT) {
                    iterator.remove()
                    continue
                }
                if (!PermissionHelper.containsPermission(list2, member)) {
                    iterator.remove()
                }
            }
            if (members.isEmpty() || PermissionChecker.isGrantedAll(holderActivity, members)) {
                continue
            }
            // The first member found in backgroundPermissionMap is asked on its own after the rest
            // of the group. The rest is asked first only if some of it is not yet granted, so
            // [fine, coarse, background] becomes [fine, coarse] and then [background].
            var background: String? = null
            for (member in members) {
                if (PermissionVersions.backgroundPermissionMap.containsKey(member)) {
                    background = member
                    break
                }
            }
            if (TextUtils.isEmpty(background)) {
                groups.add(members)
            } else {
                val single = background!!
                val foreground = ArrayList<String>(members)
                foreground.remove(single)
                if (!foreground.isEmpty() && !PermissionChecker.isGrantedAll(holderActivity, foreground)) {
                    groups.add(foreground)
                }
                groups.add(PermissionHelper.asArrayList(arrayOf(single)))
            }
        }
        // With nothing left to ask, the holder completes at once without any request.
        if (groups.isEmpty()) {
            holder.complete()
            return
        }
        // The iterator is shared with NextRequestCallback. This loop consumes up to the first
        // non-empty group, and the callback continues from that position for the remaining groups.
        val iterator = groups.iterator()
        var first: List<*>? = null
        while (iterator.hasNext() && (first == null || first.isEmpty())) {
            first = iterator.next()
        }
        if (first != null && !first.isEmpty()) {
            val holderRequester = holder.requester as PermissionRequester?
            val holderHandler = holder.handler as RequestHandler?
            val holderActivity = holder.activity as Activity?
            PermissionHolder.request(holderActivity, first, holderRequester, holderHandler, NextRequestCallback(holder, iterator, holderActivity, holderRequester, holderHandler))
            return
        }
        // Reached only when every group was empty, in which case the holder completes as if
        // nothing needed asking.
        holder.complete()
    }
}
