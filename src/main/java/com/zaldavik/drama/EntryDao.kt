/*
 * Packs several unrelated roles into one class: a ViewBinding property delegate, a rewarded-video
 * ad listener, an HTTP response callback, image decode option building, Room queries, keyed lock
 * release and error-chain formatting. Each constructor fixes kind and fills primary and secondary
 * with the collaborators that role needs. Methods cast these fields to the type their role
 * expects, so calling a method on an instance built for another role fails with a
 * ClassCastException. Only onFailure, onResponse and toString branch on kind.
 */
package com.zaldavik.drama

import alrodor.conskres.healothe.sanctioti.domnclud.emeranc.Devotoung_Impl
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import androidx.room.util.performSuspending
import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteConnection
import androidx.viewbinding.ViewBinding
import com.thinkup.core.api.AdError
import com.thinkup.core.api.TUAdInfo
import com.thinkup.rewardvideo.api.TURewardVideoListener
import java.io.IOException
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

class EntryDao : ReadOnlyProperty<Any?, ViewBinding>, TURewardVideoListener, ResponseCallback2 {
    /**
     * Set once per constructor; 8 selects the Callback4 path in onFailure and onResponse, and 3
     * selects the cause-chain text in toString.
     */
    val kind: Int
    /**
     * Untyped slots whose meaning depends on the constructor used; every method casts them at the
     * point of use.
     */
    var primary: Any?
    var secondary: Any?

    constructor(action: Function1<*, *>) : this(5, null, null) {
        val b = byteArrayOf()
        b.xorDecode(ByteKeys.key)
        primary = action
    }

    constructor(owner: PayloadOwner) : this(7, null, owner) {
        // primary becomes a Lazy that getResolved reads; the initializer receives this instance
        // and the value 2.
        primary = lazy(LazyInitializer(this, 2))
    }

    /**
     * Kind 0: primary is the Devotoung_Impl database that queryItems and insertAll run against.
     */
    constructor(impl: Devotoung_Impl) : this(0, impl, EntryHolder())

    constructor(context: BridgeContext, metadata: Metadata2, s: String) : this(13, metadata, context)

    constructor(activity: ScenratioActivity) : this(2, arrayListOf<Any?>(), activity)

    constructor(activity: VirtiativActivity) : this(11, arrayListOf<Any?>(), activity)

    /**
     * Lets an instance back a property declared with by; each read returns the binding stored in
     * secondary.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): ViewBinding {
        return getBinding()
    }

    /**
     * Builds one analytics event with the ad unit id, the request id when non-empty, the rewarded
     * type code under two keys and the ad source name, dispatches it, and only then reports
     * REWARDED to the callback.
     */
    override fun onReward(p0: TUAdInfo?) {
        byteArrayOf().xorDecode(AdLogKeys.key)
        with(primary as RewardVideoAdapter) {
            val requestText = requestId.toString()
            val e = AnalyticsEvent(byteArrayOf().xorDecode(AdLogKeys.key))
            e.put(EventKeys.placementKey, adUnitId)
            val request = requestText.takeIf { it.length > 0 }
            val map = e
            if (request != null) {
                map.put(EventKeys.requestKey, request)
            }
            e.put(EventKeys.platformKey, AdType.REWARDED.code)
            map.put(EventKeys.formatKey, AdType.REWARDED.code)
            e.put(EventKeys.timeKey, AdNetworkHelper.adSourceName(AdNetworkHelper.instance, p0))
            AppRuntimeUtils.dispatchEvent(e)
        }
        (secondary as AdEventCallback).invoke(AdResults.REWARDED)
    }

    /**
     * Resets loadTime to 0 before the close is reported and the callback receives CLOSED.
     */
    override fun onRewardedVideoAdClosed(p0: TUAdInfo?) {
        (primary as RewardVideoAdapter).loadTime = 0L
        byteArrayOf().xorDecode(AdLogKeys.key)
        SelectionService.reportAdEvent(primary as RewardVideoAdapter, p0)
        (secondary as AdEventCallback).invoke(AdResults.CLOSED)
    }

    override fun onRewardedVideoAdFailed(p0: AdError?) {

    }

    override fun onRewardedVideoAdLoaded() {

    }

    /**
     * Reports the ad as shown, passes CLICKED to the callback, then counts a rewarded click.
     */
    override fun onRewardedVideoAdPlayClicked(p0: TUAdInfo?) {
        byteArrayOf().xorDecode(AdLogKeys.key)
        SelectionService.reportAdShown(primary as RewardVideoAdapter, p0)
        (secondary as AdEventCallback).invoke(AdResults.CLICKED)
        SdkBootstrap.trackAdClick(AdType.REWARDED)
    }

    override fun onRewardedVideoAdPlayEnd(p0: TUAdInfo?) {

    }

    /**
     * Passes FAILED to the callback; the ad info argument is not consulted.
     */
    override fun onRewardedVideoAdPlayFailed(p0: AdError?, p1: TUAdInfo?) {
        byteArrayOf().xorDecode(AdLogKeys.key)
        p0?.getDesc()
        (secondary as AdEventCallback).invoke(AdResults.FAILED)
    }

    /**
     * Revenue is stored on the adapter before REVENUE is sent, so the callback reads the new
     * value; a null ad info stores 0.0.
     */
    override fun onRewardedVideoAdPlayStart(p0: TUAdInfo?) {
        byteArrayOf().xorDecode(AdLogKeys.key)
        val holder = primary as RewardVideoAdapter
        SelectionService.reportAdShown(holder, p0)
        SdkBootstrap.trackAdRevenue(p0, AdType.REWARDED)
        val callback = secondary as AdEventCallback
        callback.invoke(AdResults.SHOWN)
        holder.revenue = p0?.publisherRevenue ?: 0.0
        callback.invoke(AdResults.REVENUE)

        AdNetworkHelper.instance.logAdRevenue2(
            p0,
            holder.adUnitId,
            holder.requestId.toString(),
            AdType.REWARDED
        )
        byteArrayOf().xorDecode(AdLogKeys.key)
        p0?.publisherRevenue
    }

    /**
     * Kind 4 gets a key-to-lock map plus an EntryPool(1) for releaseKeyedLock; kind 10 gets only
     * the map; any other value leaves both fields null.
     */
    constructor(i: Int) : this(i, null, null) {
        when (i) {
            4 -> {
                primary = HashMap<Any, Any>()
                secondary = EntryPool(1)
            }

            10 -> primary = HashMap<Any, Any>()
        }
    }

    /**
     * Argument order differs from the main constructor: secondary comes first, and the Boolean is
     * not stored.
     */
    constructor(
        secondary: Any?,
        primary: Any?,
        z: Boolean,
        i: Int
    ) : this(i, primary, secondary)

    /**
     * Main constructor to which every other constructor delegates.
     */
    constructor(
        i: Int,
        primary: Any?,
        secondary: Any?
    ) {
        kind = i
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * && binds tighter than ||, so ARGB_8888 is chosen when transformations are present and the
     * requested config is not in validConfigs, or when a hardware config is not allowed; for
     * example HARDWARE with allowHardware false becomes ARGB_8888.
     */
    fun buildOptions(request: ImageLoadRequest, size: Size2): DecodeOptions {
        val config = if (!request.transformations.isEmpty() &&
            !BitmapConfigs.validConfigs.contains(request.bitmapConfig) ||
            !isHardwareConfigAllowed(request, request.bitmapConfig)
        ) {
            Bitmap.Config.ARGB_8888
        } else {
            request.bitmapConfig
        }
        // Reads the online flag from secondary; when offline, the request's network policy is
        // replaced by the fixed value 4.
        val networkPolicy = if ((secondary as NetworkStatusHolder).isOnline) request.networkCachePolicy else 4
        // RGB_565 is allowed only if the request allows it, there are no transformations and the
        // chosen config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        // When either dimension is UnspecifiedDimension, the request's scale is ignored and the
        // constant 2 is used.
        val scale = if (size.width != UnspecifiedDimension && size.height != UnspecifiedDimension) {
            request.scale
        } else {
            2
        }
        return DecodeOptions(
            request.context,
            config,
            null,
            size,
            scale,
            ImageRequests.allowsInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            null,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            networkPolicy
        )
    }

    /**
     * Builds the SQL from a decoded head, one placeholder per list element (three elements give
     * "?,?,?", an empty list gives none) and a decoded tail. It then runs the query through Room
     * as a non-read-only call inside a transaction, with the list bound as its arguments.
     */
    suspend fun queryItems(
        list: List<Any?>
    ): Any? {
        val stringBuilder = StringBuilder()
        val head = byteArrayOf()
        stringBuilder.append(head.xorDecode(ByteKeyHolderList.key))
        appendPlaceholders(stringBuilder, list.size)
        val tail = byteArrayOf()
        stringBuilder.append(tail.xorDecode(ByteKeyHolderList.key))
        val sql = stringBuilder.toString()
        val result = performSuspending(
            primary as Devotoung_Impl,
            false,
            true,
            BoundQuery(sql, list, 0)
        )
        return result
    }

    /**
     * Stores [entities] as new rows of the Devotoung event table, each row's id, json and state bound as parameters
     * of the table's insert statement (a hidden value).
     */
    suspend fun insertAll(entities: List<ContentItemResponse2>) {
        val sql = StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keyBytes)
        performSuspending(primary as Devotoung_Impl, false, true) { connection: SQLiteConnection ->
            for (entity in entities) {
                // A fresh statement is prepared for each entity and closed by use; because all
                // inserts share one transaction, an exception thrown by any of them rolls back the
                // whole batch.
                connection.prepare(sql).use { statement ->
                    statement.bindLong(1, entity.id)
                    statement.bindText(2, entity.json)
                    statement.bindLong(3, entity.state.toLong())
                    statement.step()
                }
            }
        }
    }

    /**
     * Kind 8 forwards the error to the Callback4 together with its JsonInput and prints any
     * non-fatal throwable. Otherwise it posts an ActionRunnable6 carrying the error to the
     * executor taken from the handler's secondary.
     */
    override fun onFailure(p0: Call3, p1: IOException) {
        if (kind == 8) {
            try {
                (primary as Callback4).onFailure(secondary as JsonInput, p1)
            } catch (e: Throwable) {
                ReflectionUtils.throwIfFatal(e)
                e.printStackTrace()
            }
            return
        }
        val handler = secondary as BidResponseHandler
        val runnable = ActionRunnable6(primary as AdWebBridge, p1, false, 29)
        val executorProvider = handler.secondary as ExecutorProvider
        executorProvider.executor().execute(runnable)
    }

    override fun onResponse(p0: Call3, p1: BridgeResponse) {
        if (kind == 8) {
            val callback = primary as Callback4
            val input = secondary as JsonInput

            val response: ApiResponse<*>
            try {
                // A parse failure goes to onFailure instead of onResponse, so the callback hears
                // exactly one outcome.
                response = input.parse(p1)
            } catch (e: Throwable) {
                ReflectionUtils.throwIfFatal(e)
                try {
                    callback.onFailure(input, e)
                } catch (e: Throwable) {
                    ReflectionUtils.throwIfFatal(e)
                    e.printStackTrace()
                }
                return
            }

            try {
                callback.onResponse(input, response)
            } catch (e: Throwable) {
                ReflectionUtils.throwIfFatal(e)
                e.printStackTrace()
            }
            return
        }

        val body = p1.body
        val executorProvider = (secondary as BidResponseHandler).secondary as ExecutorProvider
        val bridge = primary as AdWebBridge
        try {
            // A cancelled call is reported as an IOException even if a response arrived.
            if (p0.isCanceled) {
                val error = IOException("Canceled!")
                executorProvider.executor().execute(ActionRunnable6(bridge, error, false, 29))
                return
            }
            if (p1.isSuccessful()) {
                val parsed = bridge.parseResponse(p1)
                executorProvider.executor().execute(ParsedResult(bridge, parsed))
            } else {
                // Non-success responses become an IOException carrying the status code.
                val failure = IOException(
                    "request failed , reponse's code is : " + p1.code
                )
                executorProvider.executor().execute(ActionRunnable6(bridge, failure, false, 29))
            }
        } catch (e: Exception) {
            executorProvider.executor().execute(ActionRunnable6(bridge, e, false, 29))
        } finally {
            // Runs on every path, including the early return for a cancelled call, so the body is
            // closed exactly once.
            body?.close()
        }

    }

    // Prints the label followed by the cause chain; frames a cause shares with its enclosing error are left out.
    override fun toString(): String {
        when (kind) {
            3 -> {
                val builder = StringBuilder().append(primary.toString())
                val chain = ArrayList<Throwable>()
                var error = secondary as Throwable?
                while (error != null && !chain.contains(error)) {
                    chain.add(error)
                    error = error.cause
                }
                var remaining = chain.size
                val lines = ArrayList<String>()
                val last = remaining - 1
                // Output starts at the innermost cause, the last element of the chain.
                var currentFrames: ArrayList<String> = StackTraces.stackLines(chain[last])
                while (true) {
                    val index = remaining - 1
                    if (index < 0) {
                        break
                    }
                    val enclosingFrames: ArrayList<String>
                    if (index != 0) {
                        // The step back by 2 lands on the throwable that encloses chain[index],
                        // because remaining was set to index at the end of the previous pass.
                        remaining -= 2
                        enclosingFrames = StackTraces.stackLines(chain[remaining])
                        var own = currentFrames.size - 1
                        var other = enclosingFrames.size - 1
                        // Frames are compared pairwise from the end, and only matching positions
                        // are dropped. For example, frames [x, m, r] against [y, m, r] keep only
                        // x.
                        while (own >= 0 && other >= 0) {
                            if (currentFrames[own] == enclosingFrames[other]) {
                                currentFrames.removeAt(own)
                            }
                            own--
                            other--
                        }
                    } else {
                        enclosingFrames = currentFrames
                    }
                    // For the chain A→B→C the text reads C, then " Caused by: B", then " Caused
                    // by: A", each followed by its remaining frames.
                    if (index == last) {
                        lines.add(chain[index].toString())
                    } else {
                        lines.add(" Caused by: " + chain[index].toString())
                    }
                    lines.addAll(currentFrames)
                    currentFrames = enclosingFrames
                    remaining = index
                }
                val text = StringBuilder()
                for (line in lines) {
                    text.append(line)
                    text.append(StackTraces.lineSeparator)
                }
                return builder.append(text.toString()).toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Fails with error() when secondary holds no binding.
     */
    fun getBinding(): ViewBinding {
        val b = byteArrayOf()
        b.xorDecode(ByteKeys.key)
        return requireBinding()
    }

    private fun requireBinding(): ViewBinding {
        var t = secondary
        return t as ViewBinding?
            ?: error(ByteArray(0).xorDecode(ByteKeys.key))
    }

    // Drops one hold on the lock for the key; the last release returns the lock to the pool.
    fun releaseKeyedLock(key: String) {
        val lock: LockState
        // The map lookup, count change and pool return all happen under this instance's monitor,
        // so concurrent releases of one key cannot both reach zero.
        synchronized(this) {
            val map = primary as HashMap<String, LockState>
            val found = map[key]
            Checks.requireNonNullWithMessage(found, "Argument must not be null")
            lock = found!!
            // Releasing a lock whose hold count is already 0 throws instead of driving the count
            // negative.
            if (lock.holdCount < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: $key, interestedThreads: ${lock.holdCount}",
                )
            }
            lock.holdCount -= 1
            if (lock.holdCount == 0) {
                val removed = map.remove(key)
                check(removed == lock) {
                    "Removed the wrong lock, expected to remove: $lock, but actually removed: $removed, safeKey: $key"
                }
                val pool = secondary as EntryPool
                synchronized(pool.queue) {
                    // At most 10 released locks are kept in the pool for reuse; any beyond that
                    // are simply dropped.
                    if (pool.queue.size < 10) {
                        pool.queue.offer(removed)
                    }
                }
            }
        }
        // Unlocking happens after the monitor is released, so this thread does not hold the
        // monitor while the lock is being released.
        lock.lock.unlock()
    }

    /**
     * The first call runs the initializer set up in the PayloadOwner constructor; later calls
     * return the same object.
     */
    fun getResolved(): PayloadHolder = (primary as Lazy<PayloadHolder>).value

    companion object {
        @JvmStatic
        fun isHardwareConfigAllowed(request: ImageLoadRequest, config: Bitmap.Config): Boolean {
            if (config == Bitmap.Config.HARDWARE) {
                if (request.allowHardware) {
                    val target = request.target
                    if (target !is AnimatedDrawableTarget<*>) {
                        return true
                    }
                    val view = target.getView()
                    if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        @JvmStatic
        fun errorResult(request: ImageLoadRequest, e: Throwable): ImageErrorResult {
            return ImageErrorResult(null, request, e)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(
            source: ImageDecoder.Source,
            i: Int,
            i1: Int,
            settings: EncodeOptions
        ): DrawableResource {
            // The header listener receives i, i1 and settings. Any result that is not an
            // AnimatedImageDrawable, such as a still image, throws an IOException rather than
            // being returned.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, DecodeHeaderListener(i, i1, settings))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return DrawableResource(drawable, 0)
        }
    }
}
