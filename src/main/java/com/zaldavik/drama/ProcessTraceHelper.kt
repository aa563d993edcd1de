/*
 * Groups several unrelated helpers. Analytics helpers build tag pairs from a DramaSummary and pass
 * them to ShortPlayLibHelper.logInternal. A per-process trace log is written into day-numbered
 * directories, and readAnrTraces later scans those files for ANR entries. Other helpers share a
 * single lazily started EventBus worker, turn connect timeouts into ConnectTimeoutException, flush
 * stream writers past a size threshold, serialize a byte-keyed trie into ints and invoke methods
 * through a special-call lookup. The worker, the Lookup constructor and the log file are each
 * created on first use, then kept in fields and reused.
 */
package com.zaldavik.drama

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import com.facebook.appevents.z2zZ
import java.io.File
import java.io.IOException
import java.lang.invoke.MethodHandles
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import okhttp3.TlsVersion
import kotlinx.coroutines.yield

object ProcessTraceHelper {

    /**
     * Volatile, so the unlocked null check in getWorker sees a fully built instance.
     */
    @JvmField
    @Volatile
    var worker: EventBus? = null

    @JvmField
    @Volatile
    var workerStarted = false

    @JvmField
    var logSink: HostContext? = null

    /**
     * Holds the accessible private Lookup constructor after the first invokeDefaultMethod call, so
     * the reflective lookup runs only once.
     */
    @JvmField
    var lookupConstructor: Constructor<*>? = null

    /**
     * Set on the first successful appendLog and then kept, so later entries keep going to that
     * day's file even after the day changes.
     */
    @JvmField
    var currentLogFile: File? = null

    @JvmField
    var processTag: String? = null

    @JvmField
    var cachedLabel: String? = null

    @JvmField
    var initialized = false

    @JvmField
    var fileTag: String? = null

    @JvmField
    val defaultPool = DiskCacheHolder(TaskDispatcher(7))

    /**
     * Runs [task] on the connection; a timed-out connect is rethrown as [ConnectTimeoutException]
     * carrying the request url and the configured connect timeout.
     */
    @JvmStatic
    suspend fun invokeWithConnectTimeout(connection: HttpURLConnection, session: PreloadSession, task: AdCallbackTask): Any? =
        try {
            task.invoke(connection)
        } catch (throwable: Throwable) {
            // yield() throws when the coroutine has been cancelled, so a cancellation surfaces
            // instead of being translated.
            yield()
            // A SocketTimeoutException always counts as a timeout; a ConnectException counts only
            // when its message contains "timed out".
            val timedOut = when {
                throwable is SocketTimeoutException -> true
                throwable is ConnectException && throwable.message?.contains("timed out") == true -> true

                else -> false
            }
            throw when {
                timedOut -> {
                    // The connect timeout is read from the configs map in the session attributes;
                    // if the map or its ConfigKey entry is absent, the message shows
                    // "connect_timeout=unknown".
                    ConnectTimeoutException(
                        "Connect timeout has expired [url=" + session.url + ", connect_timeout=" +
                                ((session.attributes.getOrNull(ConfigAttributeKeys.configsKey) as Map<*, *>?)
                                    ?.get(ConfigKey).let { (it as ConfigValue?)?.value }
                                    ?: "unknown") + "",
                        throwable
                    )
                }

                else -> throwable
            }
        }

    @JvmStatic
    fun parseTlsVersion(tlsVersion: String): TlsVersion {
        // Each hash branch returns only when its equality check also passes; anything else falls
        // through to the throw below.
        when (tlsVersion.hashCode()) {
            79201641 -> if (tlsVersion == "") return TlsVersion.SSL_3_0
            79923350 -> if (tlsVersion == "") return TlsVersion.TLS_1_0
            -503070503 -> if (tlsVersion == "") return TlsVersion.TLS_1_1
            -503070502 -> if (tlsVersion == "") return TlsVersion.TLS_1_2
            -503070501 -> if (tlsVersion == "") return TlsVersion.TLS_1_3
        }
        throw IllegalArgumentException("Unexpected TLS version: $tlsVersion")
    }

    @JvmStatic
    fun reportBasic(event: String, summary: DramaSummary?) {
        // A null summary means nothing is logged.
        if (summary == null) {
            return
        }
        ShortPlayLibHelper.logInternal(
            event,
            StringDecoder.xorDecode(
                byteArrayOf(),
                ByteKeys.key
            ) to summary.vid.toString(),
            StringDecoder.xorDecode(
                byteArrayOf(),
                ByteKeys.key
            ) to summary.sourceLabel()
        )
    }

    @JvmStatic
    fun reportIntValue(event: String, key: Int, summary: DramaSummary?) {
        if (summary == null) {
            return
        }
        // Starts from the base tags of buildTags and adds the int as one more pair.
        val tags = buildTags(summary)
        tags.add(
            StringDecoder.xorDecode(
                byteArrayOf(),
                ByteKeys.key
            ) to key.toString()
        )
        ShortPlayLibHelper.logInternal(event, *tags.toTypedArray())
    }

    @JvmStatic
    fun buildTags(summary: DramaSummary): MutableSet<Pair<String, String?>> {
        // Four base tags are built: vid, a tagline flag, language and source label.
        val vidItem = StringDecoder.xorDecode(
            byteArrayOf(),
            ByteKeys.key
        ) to summary.vid.toString()
        val labelItem = StringDecoder.xorDecode(
            byteArrayOf(),
            ByteKeys.key
        ) to if (summary.hasTagline()) {
            StringDecoder.xorDecode(
                byteArrayOf(94),
                ByteKeys.key
            )
        } else {
            StringDecoder.xorDecode(
                byteArrayOf(95),
                ByteKeys.key
            )
        }
        val languageItem = StringDecoder.xorDecode(
            byteArrayOf(),
            ByteKeys.key
        ) to when (summary.language) {
            StringDecoder.xorDecode(
                byteArrayOf(),
                ByteKeys.key
            ),
            StringDecoder.xorDecode(
                byteArrayOf(),
                ByteKeys.key
            ),
            StringDecoder.xorDecode(
                byteArrayOf(),
                ByteKeys.key
            ) -> {
                StringDecoder.xorDecode(
                    byteArrayOf(),
                    ByteKeys.key
                )
            }

            else -> {
                summary.language
            }
        }
        val sourceItem = StringDecoder.xorDecode(
            byteArrayOf(), ByteKeys.key
        ) to summary.sourceLabel()
        // Because this is a set, identical pairs collapse into one.
        return mutableSetOf(vidItem, labelItem, languageItem, sourceItem)
    }

    @JvmStatic
    fun reportEvent(
            event: String,
            drama: DramaSummary?,
            totalOver: Int?,
            adRule: AdRuleHelper?
    ) {
        if (drama == null) {
            return
        }
        val tags = buildTags(drama).toMutableSet()
        if (totalOver != null) {
            tags.add(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) to totalOver.toString())
        }
        // The total-based tag needs both adRule and totalOver; with only totalOver, the event is
        // logged without it.
        if (adRule != null && totalOver != null) {
            // The total comes from the cached drama info or the cached short play, depending on
            // sourceType; either cache can yield null.
            val total = if (drama.sourceType == StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) {
                drama.cachedDramaInfo()?.dramaCount
            } else {
                drama.cachedShortPlay()?.total
            }
            var totalItem: Pair<String, String>? = null
            if (total != null) {
                // adRule.matches(totalOver, total) selects which of two tag values is attached.
                val tag = if (adRule.matches(totalOver, total)) {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                } else {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                }
                totalItem = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) to tag
            }
            // Without a known episode total the event is not reported at all
            if (totalItem == null) {
                return
            }
            tags.add(totalItem)
        }
        // For a fixed set of events, one extra tag records whether firstAppStartTrigger equals 1.
        when (event) {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) -> {
                val position = if (ShortPlayLibHelper.startupTracker().firstAppStartTrigger == 1) {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                } else {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                }
                tags.add(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) to position)
            }
        }
        ShortPlayLibHelper.logInternal(event, *tags.toTypedArray())
    }

    /** Walks up to ten wrapped contexts looking for a live activity. */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        // The sequence ends at the first context that is not a ContextWrapper; take(10) bounds the
        // walk if base contexts loop back on each other.
        return generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .take(10)
            .filter { it is Activity && !it.isFinishing && !it.isDestroyed }
            .firstOrNull() as Activity?
    }

    @JvmStatic
    fun findActivityFrom(bottomSheetView: BottomSheetBase<*>): Activity? {
        return findActivity(bottomSheetView.context)
    }

    /** Appends a timestamped line to the current process's trace file for today. */
    @JvmStatic
    fun appendLog(prefix: String, path: String) {
        try {
            // The file is resolved only once; if currentProcessName returns null, nothing is
            // written and the next call tries again.
            if (currentLogFile == null) {
                AppRuntimeUtils.currentProcessName()?.let { name ->
                    val timestamp = System.currentTimeMillis()
                    // The directory name is whole days since the epoch: timestamp 172800500 gives
                    // (172800500 − 500) / 86400000 = 2. Colons in the process name become
                    // underscores, so "app:push" gives "app_push.txt".
                    currentLogFile = File(
                        StoragePaths.getFilesDirPath(AppSession.appContext),
                        "apmps/ProcessTrack/" + (timestamp - timestamp % 86400000L) / 86400000L +
                                "/" + name.replace(':', '_') + ".txt"
                    )
                }
            }
            // Each entry is the prefix, the path and the current millis, ending in a newline.
            currentLogFile?.also { file ->
                val entry = "$prefix $path ${System.currentTimeMillis()}" + "\n"
                z2zZ.Z22(file, entry, true)
            }
        } catch (ignored: Throwable) {
        }
    }

    /** Directory holding the trace files of the day that contains [timestamp]. */
    @JvmStatic
    fun dayTrackFile(timestamp: Long): File {
        // Uses the same day number as appendLog, so this is the directory that appendLog's files
        // land in.
        return File(
            StoragePaths.getFilesDirPath(AppSession.appContext),
            "apmps/ProcessTrack/" + (timestamp - timestamp % 86400000L) / 86400000L
        )
    }

    /** Maps each process name to the latest ANR trace entry recorded for it on that day. */
    @JvmStatic
    fun readAnrTraces(timestamp: Long): HashMap<String, ProcessTrack> {
        val map = HashMap<String, ProcessTrack>()
        // list() returns null when the directory is missing, which leaves the map empty.
        dayTrackFile(timestamp).list()?.let { names ->
            for (name in names) {
                val file = File(dayTrackFile(timestamp), name)
                val length = file.length()
                try {
                    // Large files are only read from their last half megabyte
                    val offset = if (length > 1048576L) length - 524288L else 0L
                    val array = z2zZ.z2Zz2(file, offset)
                    // Scans from the last entry backwards, so the first match is the latest one.
                    for (index in array.length() - 1 downTo 0) {
                        val content = array.optString(index)
                        if (!TextUtils.isEmpty(content) && content.startsWith("anr_trace")) {
                            // The key reverses appendLog's naming, turning "app_push.txt" back
                            // into "app:push".
                            map[name.replace('_', ':').replace(".txt", "")] = ProcessTrack(content)
                            break
                        }
                    }
                } catch (ignored: IOException) {
                }
            }
        }
        return map
    }

    @JvmStatic
    fun getWorker(): EventBus {
        if (worker == null) {
            // Double-checked locking: the second check under the lock ensures one EventBus is
            // created and its loop started only once.
            synchronized(ProcessTraceHelper::class.java) {
                if (worker == null) {
                    worker = EventBus()
                    worker!!.loop.start()
                }
            }
        }
        return worker!!
    }

    /** Rethrows a pending failure and flushes once a megabyte or more is buffered. */
    @JvmStatic
    @OptIn(io.ktor.utils.io.InternalAPI::class, kotlinx.io.InternalIoApi::class)
    suspend fun flushIfLarge(writer: StreamWriter) {
        // A writer already closed with a cause rethrows it instead of accepting more data.
        writer.closedCause?.let { throw it }
        if (writer is ChannelStreamWriter) {
            val channelWriter: ChannelStreamWriter = writer
        }
        // Flushes once 1048576 bytes or more are buffered; smaller buffers wait for later writes.
        writer.writeBuffer.buffer.size.toInt().let { size ->
            if (size >= 1048576) {
                writer.flush()
            }
        }
    }

    /**
     * Writes the trie node for keys[start until end] at [depth] into [sink]; child nodes are
     * collected in a separate buffer and appended after this node.
     */
    @JvmStatic
    fun writeTrieNode(position: Long, sink: SinkBuffer, depth: Int, keys: List<ByteString2>, start: Int, end: Int, values: List<Int>) {
        // Positions count ints (sink.size / 4). A select node holds rangeCount, prefixValue, one
        // byte per branch, then one slot per branch. A scan node holds −prefixLength, prefixValue,
        // the shared bytes, then one slot. Each slot is a value or a negated child position, and
        // the negation tells the two apart.
        var fromIndex = start
        require(fromIndex < end)
        for (i in fromIndex until end) {
            // Every key in the range must be at least depth bytes long.
            require(keys[i].size() >= depth)
        }
        var first = keys[fromIndex]
        val last = keys[end - 1]
        val prefixValue: Int
        // A key ending exactly at depth is a prefix of the others: its value goes into the header
        // and the key leaves the range; -1 means there is no such key.
        if (depth == first.size()) {
            prefixValue = values[fromIndex]
            fromIndex++
            first = keys[fromIndex]
        } else {
            prefixValue = -1
        }
        // Keys sharing a byte at depth must sit next to each other, because branches are counted
        // by changes between neighbours.
        if (first.getByte(depth) != last.getByte(depth)) {
            // Select node: one branch per distinct byte at this depth
            var rangeCount = 1
            for (i in fromIndex + 1 until end) {
                if (keys[i - 1].getByte(depth) != keys[i].getByte(depth)) {
                    rangeCount++
                }
            }
            // Children start after 2 header ints, rangeCount bytes and rangeCount slots; for
            // example, position 0, an empty sink and 3 branches give 0 + 0 + 2 + 6 = 8.
            val childPosition = sink.size / 4 + position + 2 + rangeCount * 2
            sink.writeInt(rangeCount)
            sink.writeInt(prefixValue)
            for (i in fromIndex until end) {
                val b = keys[i].getByte(depth)
                if (i == fromIndex || b != keys[i - 1].getByte(depth)) {
                    sink.writeInt(b.toInt() and 0xff)
                }
            }
            val child = SinkBuffer()
            var rangeStart = fromIndex
            while (rangeStart < end) {
                val b = keys[rangeStart].getByte(depth)
                var rangeEnd = end
                for (i in rangeStart + 1 until end) {
                    if (b != keys[i].getByte(depth)) {
                        rangeEnd = i
                        break
                    }
                }
                // A branch holding one key that ends right after this byte stores its value
                // directly; any other branch points to a child node written into the child buffer.
                if (rangeStart + 1 == rangeEnd && depth + 1 == keys[rangeStart].size()) {
                    sink.writeInt(values[rangeStart])
                } else {
                    // child.size / 4 is where the next child begins inside the child buffer,
                    // shifted by childPosition.
                    sink.writeInt((child.size / 4 + childPosition).toInt() * -1)
                    writeTrieNode(childPosition, child, depth + 1, keys, rangeStart, rangeEnd, values)
                }
                rangeStart = rangeEnd
            }
            // Children are appended after all of this node's ints, which matches the childPosition
            // computed above.
            sink.writeAll(child)
            return
        }
        // Scan node: the bytes shared by all keys of the range
        val min = Math.min(first.size(), last.size())
        // Counts the bytes shared from depth onward: "ab" and "ac" at depth 0 give prefixLength 1.
        var prefixLength = 0
        var i = depth
        while (i < min && first.getByte(i) == last.getByte(i)) {
            prefixLength++
            i++
        }
        // Adds 2 header ints, prefixLength bytes and one slot; for prefixLength 1 at position 0
        // with an empty sink, this gives 4.
        val childPosition = sink.size / 4 + position + 2 + prefixLength + 1L
        sink.writeInt(-prefixLength)
        sink.writeInt(prefixValue)
        val childDepth = depth + prefixLength
        for (index in depth until childDepth) {
            sink.writeInt(first.getByte(index).toInt() and 0xff)
        }
        // A single remaining key must end right after the shared bytes; check enforces this, and
        // its value fills the slot instead of a pointer.
        if (fromIndex + 1 == end) {
            check(childDepth == keys[fromIndex].size())
            sink.writeInt(values[fromIndex])
            return
        }
        val child = SinkBuffer()
        sink.writeInt((child.size / 4 + childPosition).toInt() * -1)
        writeTrieNode(childPosition, child, childDepth, keys, fromIndex, end, values)
        sink.writeAll(child)
    }

    /** Invokes [method] on [instance] as a special (non-virtual) call, e.g. an interface default method. */
    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun invokeDefaultMethod(
        clazz: Class<*>,
        instance: Any?,
        method: Method,
        args: Array<Any?>
    ): Any? {
        if (lookupConstructor == null) {
            // Lookup's private (Class, int) constructor is made accessible once and then cached.
            val params = arrayOf<Class<*>>(Class::class.java, Integer.TYPE)
            lookupConstructor = MethodHandles.Lookup::class.java.getDeclaredConstructor(
                *params
            ).apply { isAccessible = true }
        }
        // A new Lookup is built on each call, with clazz as the lookup class and -1 as the mode
        // argument.
        val lookup = lookupConstructor!!.newInstance(
            clazz, -1
        ) as MethodHandles.Lookup
        // unreflectSpecial with clazz as the special caller runs method's own body rather than an
        // override; bindTo fixes instance as the receiver, and the args are passed in order.
        return lookup.unreflectSpecial(method, clazz)
            .bindTo(instance).invokeWithArguments(args.toList())
    }

}
