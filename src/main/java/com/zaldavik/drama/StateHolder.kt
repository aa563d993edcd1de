/*
 * Packs many unrelated roles into one class: the two untyped slots, primary and secondary, hold
 * whatever the chosen constructor or kind code put there, and most methods cast them to the types
 * their role needs. A method called on a holder built for another role therefore fails with a
 * ClassCastException. The roles include an ad revenue listener, a preference-backed string
 * delegate, a grouped LRU map, keyed lists, a set of known ids, a chain of binding registries, a
 * load request callback and a lazily opened database. The companion keeps a lazily created shared
 * holder and static helpers for filtering and sorting lists.
 */
package com.zaldavik.drama

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Holder whose role is chosen by [kind]; [primary] and [secondary] carry the state of that role.
 */
open class StateHolder(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?
) : ReadWriteProperty<BaseConfig, String>, OnPaidEventListener, Callback4, LoadCallback2, ResultCallback8 {

    /**
     * Converts micros to currency units (1,500,000 micros gives 1.5). It stores the revenue on the
     * AdHolder in primary and tells the callback in secondary the state is CLOSED. Then it passes
     * that holder, with its revenue already set, to the revenue report.
     */
    override fun onPaidEvent(adValue: AdValue) {
        val revenue = adValue.valueMicros / 1E06
        val adHolder = primary as AdHolder
        adHolder.revenue = revenue
        val callback = secondary as (ActivityAdState) -> Unit
        callback(ActivityAdState.CLOSED)
        AdWebBridge.reportAdRevenue(adHolder, AdSourceType.ADMOB, adValue)
    }

    /**
     * Ignores marker and leaves both slots null; getInstance uses it for the shared kind 0 holder.
     */
    constructor(kind: Int, marker: Boolean) : this(kind, null, null)

    /**
     * Kind 13: the ClientSession in secondary and the ClientDescriptor in primary are both built
     * from the application context rather than the passed one.
     */
    constructor(context: Context, sessionName: String, clientKey: String) : this(13, null, null) {
        val applicationContext = context.applicationContext
        this.secondary = ClientSession(applicationContext, sessionName)
        val defaultBytes = ClientConstants.defaultBytes
        val packageName = applicationContext.packageName
        val appInfo = PackageInfoReader.read(applicationContext)
        this.primary = ClientDescriptor(packageName, appInfo, clientKey, defaultBytes)
    }

    /**
     * Kind 10: onLoadFailed and onDataReady compare this request with the job's current one.
     */
    constructor(job: SourceLoadJob, loadRequest: LoadRequest) : this(10, null, null) {
        this.secondary = job
        this.primary = loadRequest
    }

    /**
     * Kind 7: primary holds a Lazy, so LazyFactory's value is produced on first access of that
     * Lazy rather than during construction.
     */
    constructor(config: SdkSetup) : this(7, null, null) {
        this.secondary = config
        this.primary = lazy(LazyFactory(this, 7))
    }

    /**
     * Kind 1: primary is the preference name, and the empty string in secondary is what getValue
     * and readString return when nothing is stored.
     */
    constructor(key: String) : this(1, null, null) {
        this.primary = key
        this.secondary = ""
    }

    constructor(kind: Int) : this(kind, null, null) {
        // Kind 5 sets up the grouped LRU map, with a sentinel head entry that has a null key plus
        // a key-to-group map. Kind 9 sets up the ordered key list and key-to-list map used by
        // ensureList and findByTypes. Every other kind gets its class simple name and an
        // insertion-ordered set used by addAllKnown, excludeKnown and isRegistered.
        when (kind) {
            5 -> {
                this.primary = LruEntry(null)
                this.secondary = HashMap<Any?, Any?>()
            }
            9 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = HashMap<Any?, Any?>()
            }
            else -> {
                this.primary = javaClass.simpleName
                this.secondary = LinkedHashSet<Any?>()
            }
        }
    }

    /** As the ad-quality report's state (ViewDelegate kind 24 and its default kind): its text, its pending entries, active or not. */
    @JvmField
    var textHolder: TextHolder? = null

    @JvmField
    var entries = ArrayList<Any?>()

    @JvmField
    var active = false

    fun setActive(active: Boolean) {
        this.active = active
    }

    companion object {
        /**
         * Volatile so that a holder published by getInstance on one thread is seen fully built by
         * threads reading it outside the lock.
         */
        @Volatile
        @JvmField
        var instance: StateHolder? = null

        /** Drops the report's pending entries. */
        @JvmStatic
        fun clearState(holder: StateHolder) {
            holder.entries.clear()
        }

        @JvmStatic
        fun getInstance(): StateHolder {
            // The unlocked read serves the common case, and the second check under the class lock
            // keeps two racing threads from each creating a holder.
            return instance ?: synchronized(StateHolder::class.java) {
                instance ?: StateHolder(0, false).also { instance = it }
            }
        }

        @JvmStatic
        fun filterEnabled(videos: ArrayList<DramaSummary>): ArrayList<DramaSummary> {
            // Builds a new list of the summaries whose source type is one of three recognised
            // types and whose matching state reports enabled. The input is left untouched, unknown
            // types are dropped, and empty input gives an empty list.
            val result = ArrayList<DramaSummary>()
            for (summary in videos) {
                val type = summary.sourceType
                // The hash code only narrows the candidate and the equality test confirms it,
                // since different strings can share a hash; a mismatch yields false.
                val include = when (type.hashCode()) {
                    -995541405 -> if (type == StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)) {
                        NetworkSourceState.isEnabled()
                    } else {
                        false
                    }
                    -318452137 -> if (type == StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)) {
                        MediationState.isEnabled()
                    } else {
                        false
                    }
                    3268317 -> if (type == StringDecoder.xorDecode(ByteArray(0), ByteKeys.key)) {
                        AudienceState.isEnabled()
                    } else {
                        false
                    }
                    else -> false
                }
                if (include) {
                    result.add(summary)
                }
            }
            return result
        }

        // Loads on the IO dispatcher, then orders the result by the given list.
        @JvmStatic
        suspend fun sortedCopyAsync(holder: StateHolder, list: List<Any?>): MutableList<Any?> {
            // Runs ListLoadTask on the IO dispatcher and suspends the caller until it returns its
            // items.
            val loaded = withContext(
                Dispatchers.IO,
                ListLoadTask(list, null) as suspend CoroutineScope.() -> Iterable<Any?>
            )
            // sortedWith is stable, so items the comparator ranks equal keep their loaded order;
            // the result is a fresh mutable list.
            return loaded.sortedWith(ListOrderComparator(list, 1)).toMutableList()
        }
    }

    // Takes a value from the least recently used group, dropping groups that are empty.
    fun evictOldest(): Any? {
        val linkedMap = primary as LruEntry
        // Starts at the entry just before the head, the least recently used end, and walks back
        // until it reaches the head again. For example, with head, A[x, y], B[] in that order, B
        // is unlinked and y is returned.
        var current = linkedMap.prev
        while (current != linkedMap) {
            val currentNotNull = current!!
            val entries = currentNotNull.values
            val size = entries?.size ?: 0
            var removed: Any? = null
            // Takes from the end of the group's list, so values leave a group last in, first out.
            if (size > 0) {
                removed = currentNotNull.values!!.removeAt(size - 1)
            }
            // A stored null that is removed is treated like an empty group, so the group is
            // unlinked below.
            if (removed != null) {
                return removed
            }
            // Unlinks the group from both neighbours and from the key map, then passes its key to
            // execute. The group keeps its own prev link, so the walk continues from there.
            val prevEntry = currentNotNull.prev!!
            prevEntry.next = currentNotNull.next
            val nextEntryNotNull = currentNotNull.next!!
            nextEntryNotNull.prev = prevEntry
            val map = secondary as HashMap<Any?, Any?>
            val key = currentNotNull.key
            map.remove(key)
            key!!.execute()
            current = currentNotNull.prev
        }
        return null
    }

    /**
     * Reads the string stored under the name in primary from the owning config's preferences,
     * falling back to secondary. The property is not consulted, so one holder serves whichever
     * property delegates to it.
     */
    override fun getValue(thisRef: BaseConfig, property: KProperty<*>): String {
        val prefs = thisRef.preferences()
        val name = primary as String
        return prefs.getString(name) ?: (secondary as String)
    }

    override fun setValue(thisRef: BaseConfig, property: KProperty<*>, value: String) {
        val prefs = thisRef.preferences()
        val name = primary as String
        // Writes under the same name getValue reads, so a later read returns this value.
        prefs.putString(name, value)
    }

    override fun toString(): String {
        // Only kind 5 gets the group listing; other kinds fall back to the default Object text.
        if (kind == 5) {
            val builder = StringBuilder()
            builder.append("GroupedLinkedMap( ")
            // Lists groups from most to least recently used, each as {key:count}; two groups give
            // "GroupedLinkedMap( {a:2}, {b:0} )".
            var current = (primary as LruEntry).next
            var found = false
            while (current != primary) {
                found = true
                val currentNotNull = current!!
                builder.append('{')
                builder.append(currentNotNull.key)
                builder.append(':')
                val entries = currentNotNull.values
                val count = entries?.size ?: 0
                builder.append(count)
                builder.append("}, ")
                current = currentNotNull.next
            }
            // Strips the trailing ", " after the last group; with no groups the result is
            // "GroupedLinkedMap(  )".
            if (found) {
                builder.delete(builder.length - 2, builder.length)
            }
            builder.append(" )")
            return builder.toString()
        }
        return super.toString()
    }

    fun findByTypes(startType: Class<*>, endType: Class<*>): ArrayList<Any?> {
        // Locks on this, the same monitor ensureList uses, so that path cannot change the keys or
        // lists mid-scan.
        synchronized(this) {
            val result = ArrayList<Any?>()
            val keys = primary as ArrayList<*>
            for (key in keys) {
                // Keys that have no group are skipped.
                val group = (secondary as HashMap<String, List<ConverterEntry>>)[key as String] ?: continue
                for (entry in group) {
                    // Keeps an entry when startType fits its first type and its second type fits
                    // endType. The contains check leaves each second type once, in order of first
                    // appearance.
                    if (entry.firstType.isAssignableFrom(startType) && endType.isAssignableFrom(entry.secondType) && !result.contains(entry.secondType)) {
                        result.add(entry.secondType)
                    }
                }
            }
            return result
        }
    }

    /** The holder's log tag (kind 4 keeps its class name in [primary]). */
    val tag: Any?
        get() = primary

    fun recordIds(ids: Collection<*>) = addAllKnown(ids)

    fun addAllKnown(items: Collection<*>) {
        // The set ignores duplicates and keeps first-insertion order.
        val ids = secondary as LinkedHashSet<Any?>
        ids.addAll(items)
    }

    fun excludeKnown(source: Iterable<Any?>): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (item in source) {
            // Every item must be a DramaSummary. Items whose sourceId was recorded through
            // addAllKnown are left out, and the rest keep their order.
            val summary = item as DramaSummary
            val known = secondary as LinkedHashSet<Any?>
            if (known.contains(summary.sourceId)) continue
            result.add(item)
        }
        return result
    }

    fun isRegistered(className: String): Boolean {
        val known = secondary as LinkedHashSet<Any?>
        return known.contains(className)
    }

    // Looks the name up here first, then in the parent holder.
    fun findBinding(className: String): TypeBinding? {
        // Local bindings shadow the parent's, and the chain ends at a holder whose secondary is
        // null, which yields null for an unknown name.
        val binder = (primary as BindingRegistry).bindingsByName
        val entry = binder[className]
        return entry ?: (secondary as StateHolder?)?.findBinding(className)
    }

    suspend fun fetchWithTimeout(timeoutMs: List<Any?>): MutableList<Any?>? {
        // Runs TimedSortTask for at most 3000 ms; past that, withTimeout throws
        // TimeoutCancellationException instead of returning.
        return withTimeout(3000L, TimedSortTask(timeoutMs, this, null) as suspend CoroutineScope.() -> Any?) as MutableList<Any?>?
    }

    fun findWidget(className: String): WidgetBinding? {
        val widgets = (primary as BindingRegistry).widgetsByName
        val entry = widgets[className]
        return entry ?: (secondary as StateHolder?)?.findWidget(className)
    }

    fun getAllNames(): ArrayList<Any?> {
        // Puts this holder's names first, then each ancestor's in chain order; duplicates across
        // levels are kept.
        val combined = ArrayList<Any?>((primary as BindingRegistry).names)
        (secondary as StateHolder?)?.let {
            combined.addAll(it.getAllNames())
        }
        return combined
    }

    fun getAllKeys(): ArrayList<Any?> {
        val combined = ArrayList<Any?>((primary as BindingRegistry).allKeys)
        (secondary as StateHolder?)?.let {
            combined.addAll(it.getAllKeys())
        }
        return combined
    }

    /**
     * Same lookup as getValue, for callers that are not using property delegation.
     */
    fun readString(config: BaseConfig): String {
        val prefs = config.preferences()
        return prefs.getString(primary as String) ?: (secondary as String)
    }

    // Appends the value to its group, adding the group at the tail when it is new.
    fun addToLru(key: ActionCallback, value: Any?) {
        // New groups go just before the head, the end evictOldest scans first. A group that has
        // only been filled is therefore evicted before groups read through removeEntry.
        val map = secondary as HashMap<ActionCallback, LruEntry>
        var node = map[key]
        if (node == null) {
            node = LruEntry(key)
            node.prev = node
            node.next = primary as LruEntry
            node.prev = (primary as LruEntry).prev
            (primary as LruEntry).prev = node
            node.prev!!.next = node
            map[key] = node
        } else {
            // For an existing group, the passed key goes to execute, while the key stored in the
            // group stays in the map.
            key.execute()
        }
        if (node.values == null) {
            node.values = ArrayList()
        }
        // The list is created on first use. For example, add(k, a) then add(k, b) makes
        // removeEntry(k) return b.
        node.values!!.add(value)
    }

    // Moves the group to the front of the list and takes its last value.
    fun removeEntry(key: ActionCallback): Any? {
        val cache = secondary as HashMap<ActionCallback, LruEntry>
        var node = cache[key]
        if (node == null) {
            node = LruEntry(key)
            cache[key] = node
        } else {
            key.execute()
        }
        val nodeNotNull1 = node
        // Unlinks the group from its place and relinks it right after the head, the most recently
        // used end, which evictOldest reaches last.
        val prevEntry = nodeNotNull1.prev!!
        prevEntry.next = nodeNotNull1.next
        val nextEntryNotNull = nodeNotNull1.next!!
        nextEntryNotNull.prev = prevEntry
        val head = primary as LruEntry
        nodeNotNull1.prev = head
        nodeNotNull1.next = head.next
        val nextNotNull = nodeNotNull1.next!!
        nextNotNull.prev = nodeNotNull1
        val prevNotNull = nodeNotNull1.prev!!
        prevNotNull.next = nodeNotNull1
        val values = nodeNotNull1.values
        val size = values?.size ?: 0
        // Returns the group's last value, or null when it has none; an empty group stays linked
        // until evictOldest drops it.
        if (size > 0) {
            return nodeNotNull1.values!!.removeAt(size - 1)
        }
        return null
    }

    @Synchronized
    fun ensureList(key: String): MutableList<Any?> {
        // Adds the key to the ordered key list only once and creates its list on first request.
        // The stored list itself is returned, so additions through it show up in findByTypes.
        val allKeys = primary as ArrayList<String>
        if (!allKeys.contains(key)) {
            allKeys.add(key)
        }
        val lists = secondary as HashMap<String, MutableList<Any?>>
        var list = lists[key]
        if (list == null) {
            list = ArrayList()
            lists[key] = list
        }
        return list
    }

    @Throws(RemoteException::class)
    fun sendMessage(what: Int, data: Bundle?, replyTo: Messenger?) {
        // Takes a pooled Message with arg1 fixed at 1; a RemoteException from the Messenger in
        // primary propagates to the caller.
        val msg = Message.obtain()
        msg.what = what
        msg.arg1 = 1
        msg.data = data
        msg.replyTo = replyTo
        (primary as Messenger).send(msg)
    }

    /**
     * Passes the response to the function in primary; the call is not used.
     */
    override fun onResponse(call: Call2, response: ApiResponse<*>) {
        (primary as (ApiResponse<*>) -> Any?)(response)
    }

    /**
     * Resumes the coroutine held in secondary with the error, which is then thrown at its
     * suspension point.
     */
    override fun onFailure(call: Call2, error: Throwable) {
        (secondary as CancellableContinuation<Any?>).resumeWith(Result.failure(error))
    }

    /** The short-play dramas of these ids, as [DramaPlayerFragment5.syncByLongIds]: none is asked for again. */
    suspend fun reloadByLongIds(vids: List<Long>) {
    }

    /** Reloads the JOWO dramas of these vids, as [DramaPlayerFragment5.syncByIntIds], 5 s at most. */
    suspend fun reloadByIntIds(vids: List<Int>): Any? =
        kotlinx.coroutines.withTimeoutOrNull(5000L) { ItemsFlowLambda(ArrayList<Any?>(vids)).invoke(this) }

    /**
     * Logs, then starts loading the cached video's info with the callback in secondary, which may
     * be null.
     */
    override fun onSuccess() {
        val message = StringDecoder.xorDecode(ByteArray(0), LoggerKeys.key)
        Logger2.instance.log(message)
        val cached = primary as CachedVideoInfo
        val video = cached.videoInfo
        VideoInfoLoader.load(cached, secondary as ResultCallback8?)
    }

    override fun onLoadFailed(error: Exception) {
        val fm = secondary as SourceLoadJob
        val request = primary as LoadRequest?
        val current = fm.mediaLoad
        // Identity check: only the request the job currently tracks reports, so a late callback
        // from a replaced request is ignored.
        if (current != null && current === request) {
            val fm2 = secondary as SourceLoadJob
            val loadRequest = primary as LoadRequest
            val listener = fm2.listener
            val originKey = fm2.originKey
            val fetcher = loadRequest.options
            listener.onFetchFailed(originKey, error, fetcher, fetcher.getDataSource())
        }
    }

    override fun onDataReady(result: Any?) {
        val fm = secondary as SourceLoadJob
        val request = primary as LoadRequest?
        val current = fm.mediaLoad
        if (current != null && current === request) {
            val fm2 = secondary as SourceLoadJob
            val loadRequest = primary as LoadRequest
            val cachePolicy = fm2.loadConfig.cachePolicy
            // Non-null data from a source the cache policy accepts is stored on the job, and the
            // listener is asked to reschedule with 2 instead of receiving it now. Anything else,
            // null included, goes straight to onFetchReady with the engine and origin keys.
            if (result != null && cachePolicy.isCacheable(loadRequest.options.getDataSource())) {
                fm2.loadEvent = result
                fm2.listener.reschedule(2)
                return
            }
            val listener = fm2.listener
            val sourceKey = loadRequest.engine
            val fetcher = loadRequest.options
            listener.onFetchReady(sourceKey, result, fetcher, fetcher.getDataSource(), fm2.originKey)
        }
    }

    @Synchronized
    fun hasTable(tableName: String): Boolean {
        // Opens the database on first use; openDatabase sets primary in every case, so the store
        // exists afterwards.
        if (primary as PersistenceStore? == null) {
            openDatabase(AppSession.appContext)
        }
        val store = primary as PersistenceStore?
        return if (store != null) {
            // Returns what the store's hasDuplicate reports for the table name and the database,
            // which may be null if opening failed.
            store.hasDuplicate(secondary as SQLiteDatabase?, tableName)
        } else false
    }

    @Synchronized
    fun openDatabase(context: Context?) {
        try {
            // Opening a writable database can throw; the catch leaves secondary at its previous
            // value while primary still gets a new store.
            val helper = ShortVideoDatabase(context, "", null, 1, 1)
            secondary = helper.writableDatabase
        } catch (throwable: Throwable) {
            val dbc = AppSession.appContext
        }
        primary = PersistenceStore(12)
    }

    /**
     * Logs, then forwards the error to the callback in secondary when there is one.
     */
    override fun onError(error: ErrorResult) {
        val message = StringDecoder.xorDecode(ByteArray(0), LoggerKeys.key)
        Logger2.instance.log(message)
        val cached = primary as CachedVideoInfo
        val video = cached.videoInfo
        (secondary as ResultCallback8?)?.onError(error)
    }
}
