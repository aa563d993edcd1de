/*
 * Holds process-wide state and helpers for playback, analytics and billing, plus small instances
 * whose variant number selects how install hooks into a client pipeline. The companion keeps
 * nullable player, fragment and session references that the release functions tear down and then
 * set to null, so repeated release calls do nothing. Most reads of other classes' statics are
 * wrapped in the same guard: skip the read if CrashShield already lists that class or object as
 * crashing, and report any throwable to CrashShield instead of letting it propagate. Event logging
 * goes through the Facebook SDK, and the billing client is found and built entirely by reflection
 * from class and method names.
 */
package com.zaldavik.drama

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.tencent.rtmp.downloader.TXVodPreloadManager
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.Proxy
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import zalrono.sticrea.bolbonus.counratin.Tracvei

class StringDecoder(@JvmField val variant: Int) : BodyConverter2<Any, Any>, IntegrityChecker, Lifecycle2, Converter2, FileResolver {
    companion object {
        @JvmField
        var preloadSession: DramaPlayerController? = null

        @JvmField
        var shortPlayFragment: ShortPlayFragment? = null

        @JvmField
        var statsTracker: Tracvei? = null

        @JvmField
        var detailHolder: StreamState? = null

        @JvmField
        var initialized = false

        @JvmField
        var enabled = false

        @JvmField
        var fragment: BasePlayerFragment? = null

        /**
         * Shared instances differ only by variant, and within this class the variant changes only
         * install, which treats 1 differently from every other value.
         */
        @JvmField
        val stepZero = StringDecoder(0)

        @JvmField
        val stepOne = StringDecoder(1)

        @JvmField
        val stepThree = StringDecoder(3)

        @JvmField
        val stepFour = StringDecoder(4)

        /** The plain-text plugin's response hook. */
        @JvmField
        val hookKey: Lifecycle2 = object : Lifecycle2 {}

        @JvmField
        val stepFive = StringDecoder(5)

        /**
         * Returns BillingProvider.firstCache unless CrashShield already lists BillingProvider as
         * crashing. A throwable during the read is reported and becomes null, so callers must
         * handle null for both the blocked and the failed case. The second and third cache getters
         * below use the same pattern.
         */
        @JvmStatic
        fun getFirstCache(): ConcurrentHashMap<*, *>? {
            if (!CrashShield.crashingObjects.contains(BillingProvider::class.java)) {
                try {
                    return BillingProvider.firstCache
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(BillingProvider::class.java, e)
                    return null
                }
            }
            return null
        }

        @JvmStatic
        fun getSecondCache(): ConcurrentHashMap<*, *>? {
            if (!CrashShield.crashingObjects.contains(BillingProvider::class.java)) {
                try {
                    return BillingProvider.secondCache
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(BillingProvider::class.java, e)
                    return null
                }
            }
            return null
        }

        @JvmStatic
        fun getThirdCache(): ConcurrentHashMap<*, *>? {
            if (!CrashShield.crashingObjects.contains(BillingProvider::class.java)) {
                try {
                    return BillingProvider.thirdCache
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(BillingProvider::class.java, e)
                    return null
                }
            }
            return null
        }

        /**
         * Cancels notification id 12008 when the manager exists; currentTrack is cleared either
         * way.
         */
        @JvmStatic
        fun cancelNotification() {
            decode(byteArrayOf(), NotificationKey.bytes)
            MediaNotificationManager.notificationManager?.cancel(12008)
            MediaNotificationManager.currentTrack = null
        }

        /**
         * Stops playback on the held source before dropping both the source and the holder, so a
         * second call finds detailHolder null and does nothing.
         */
        @JvmStatic
        fun releaseDetailFragment() {
            detailHolder?.let {
                it.source?.stopPlay()
                it.source = null
            }
            detailHolder = null
        }

        /**
         * Tears the session down in order: cancel its load job, stop the Tencent preload task
         * identified by unusedCount, destroy the player, then drop the session. Each field is
         * nulled after use, so a repeat call is a no-op.
         */
        @JvmStatic
        fun releasePreload() {
            preloadSession?.apply {
                loadJob?.cancel()
                loadJob = null
                TXVodPreloadManager.getInstance(AppContextProvider.getConfig()).stopPreload(unusedCount)
                player?.onDestroy()
                player = null
            }
            preloadSession = null
        }

        /**
         * Returns true whenever key has a mapped event name, including "other", but sends an
         * EventLogRequest only for names other than "other". Returns false when no mapping exists,
         * when EventMapper is listed as crashing, or when the lookup throws.
         */
        @JvmStatic
        fun tryLogEvent(key: String, buttonText: String): Boolean {
            var eventName: String? = null
            if (!CrashShield.crashingObjects.contains(EventMapper::class.java)) {
                try {
                    val eventMap = EventMapper.eventMap
                    if (eventMap.containsKey(key)) {
                        eventName = eventMap[key]
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(EventMapper::class.java, e)
                }
            }
            return if (eventName != null) {
                if (eventName != "other") {
                    com.facebook.internal.z2z22.zz5z2(EventLogRequest(eventName, buttonText, 0))
                }
                true
            } else {
                false
            }
        }

        /**
         * Events in the suggested list are logged at once with a suggested flag and the button
         * text. Otherwise, events in the dense list are posted as a request to a path ending in
         * "/suggested_events". Events in neither list are dropped.
         */
        @JvmStatic
        fun logDenseEvent(eventName: String, buttonText: String, dense: FloatArray) {
            var suggested = false
            if (!CrashShield.crashingObjects.contains(EventWhitelist::class.java)) {
                try {
                    suggested = EventWhitelist.suggestedEvents.contains(eventName)
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(EventWhitelist::class.java, e)
                }
            }
            if (suggested) {
                val context = com.facebook.Z2Z.z2zz()
                val logger = com.facebook.appevents.Z22(context, null as String?)
                if (!CrashShield.crashingObjects.contains(logger)) {
                    try {
                        val bundle = Bundle()
                        bundle.putString("_is_suggested_event", "1")
                        bundle.putString("_button_text", buttonText)
                        logger.zZ5Z5(eventName, bundle)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(logger, e)
                    }
                }
            } else {
                var denseEvent = false
                if (!CrashShield.crashingObjects.contains(EventWhitelist::class.java)) {
                    try {
                        denseEvent = EventWhitelist.denseEvents.contains(eventName)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(EventWhitelist::class.java, e)
                    }
                }
                if (denseEvent) {
                    val bundle2: Bundle = Bundle()
                    try {
                        bundle2.putString("event_name", eventName)
                        val jSONObject = JSONObject()
                        val stringBuilder = StringBuilder()
                        // Each value is followed by a comma, so dense [0.5, 1.0] becomes
                        // "0.5,1.0," with a trailing comma. An empty array gives an empty string.
                        for (value in dense) {
                            stringBuilder.append(value)
                            stringBuilder.append(",")
                        }
                        jSONObject.put("dense", stringBuilder.toString())
                        jSONObject.put("button_text", buttonText)
                        bundle2.putString("metadata", jSONObject.toString())
                        val format: String = String.format(Locale.US, "%s/suggested_events", com.facebook.Z2Z.z2Z5z())
                        val request = com.facebook.z2z5Z.zZ222(null, format, null, null)
                        request.zZ5Z2 = bundle2
                        // A JSONException from any put abandons the request before it is sent.
                        request.z2z5Z()
                    } catch (e: JSONException) {
                        // a malformed payload is not sent
                    }
                }
            }
        }

        /** XORs [data] in place with the repeating [key] and reads the result as UTF-8. */
        @JvmStatic
        fun decode(data: ByteArray, key: ByteArray): String {
            // keyIndex wraps to 0 once it reaches key.size, so with a 3-byte key the data bytes at
            // indexes 3, 4 and 5 reuse key bytes 0, 1 and 2. The caller's array is overwritten,
            // and running the same array through again with the same key restores the original
            // bytes. An empty key with non-empty data fails at key[0].
            var keyIndex = 0
            var i = 0
            while (i < data.size) {
                if (keyIndex >= key.size) {
                    keyIndex = 0
                }
                data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                i++
                keyIndex++
            }
            return String(data, StandardCharsets.UTF_8)
        }

        @JvmField
        val key = byteArrayOf(0)

        // The hidden strings' other decoders decode nothing: they give the payload as it is.
        @JvmStatic
        fun xorDecode(data: ByteArray, key: ByteArray): String = String(data, StandardCharsets.UTF_8)

        @JvmStatic
        fun getXorString(data: ByteArray, key: ByteArray): String = String(data, StandardCharsets.UTF_8)

        @JvmStatic
        fun decodeString(data: ByteArray, key: ByteArray): String = String(data, StandardCharsets.UTF_8)

        @JvmStatic
        fun xor(data: ByteArray, key: ByteArray): String = String(data, StandardCharsets.UTF_8)

        @JvmStatic
        fun _XorDecode(data: ByteArray, key: ByteArray): String = String(data, StandardCharsets.UTF_8)

        @JvmStatic
        fun unpack(data: ByteArray, key: ByteArray): String = String(data, StandardCharsets.UTF_8)

        @JvmStatic
        fun wrap(data: ByteArray, key: ByteArray): String = String(data, StandardCharsets.UTF_8)

        @JvmStatic
        fun decrypt(data: ByteArray, key: ByteArray): String = String(data, StandardCharsets.UTF_8)

        /**
         * Puts a ClickTrackingListener on view at most once per view hash code, tracked in the
         * shared ClickTrackingListener.attachedViewIds set. Two views with equal hash codes share
         * one entry, so only the first of them gets a listener.
         */
        @JvmStatic
        fun attachClickListener(view: View, rootView: View, label: String) {
            val hashCode = view.hashCode()
            var trackedViews: HashSet<Int>? = null
            if (!CrashShield.crashingObjects.contains(ClickTrackingListener::class.java)) {
                try {
                    trackedViews = ClickTrackingListener.attachedViewIds
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(ClickTrackingListener::class.java, e)
                }
            }
            if (!trackedViews!!.contains(hashCode)) {
                val listener = ClickTrackingListener(view, rootView, label)
                if (!CrashShield.crashingObjects.contains(ViewListenerHook::class.java)) {
                    try {
                        // Replace the existing click listener through View's internal ListenerInfo when reachable
                        var listenerInfoField: Field? = null
                        var clickListenerField: Field?
                        try {
                            // Writing straight into ListenerInfo.mOnClickListener replaces any
                            // existing click listener. If either field cannot be found, the else
                            // branch falls back to setOnClickListener.
                            listenerInfoField = Class.forName("android.view.View").getDeclaredField("mListenerInfo")
                            clickListenerField = Class.forName("android.view.View\$ListenerInfo")
                                .getDeclaredField("mOnClickListener")
                        } catch (e: ClassNotFoundException) {
                            clickListenerField = null
                        } catch (e: NoSuchFieldException) {
                            clickListenerField = null
                        }
                        if (listenerInfoField != null && clickListenerField != null) {
                            listenerInfoField.isAccessible = true
                            clickListenerField.isAccessible = true
                            var listenerInfo: Any? = null
                            try {
                                listenerInfoField.isAccessible = true
                                listenerInfo = listenerInfoField.get(view)
                            } catch (e: IllegalAccessException) {
                                // falls back to setOnClickListener below
                            }
                            // View creates mListenerInfo lazily, so a view that has never had a
                            // listener has none yet, and setOnClickListener is used to create it.
                            if (listenerInfo == null) {
                                view.setOnClickListener(listener)
                            } else {
                                clickListenerField.set(listenerInfo, listener)
                            }
                        } else {
                            view.setOnClickListener(listener)
                        }
                    } catch (e: Exception) {
                        // reflection failures are ignored
                    } catch (e: Throwable) {
                        // Exceptions are caught by the branch above and ignored, so only
                        // non-Exception throwables such as Errors reach CrashShield.
                        CrashShield.handleThrowable(ViewListenerHook::class.java, e)
                    }
                }
                var attachedViews: HashSet<Int>? = null
                if (!CrashShield.crashingObjects.contains(ClickTrackingListener::class.java)) {
                    try {
                        attachedViews = ClickTrackingListener.attachedViewIds
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ClickTrackingListener::class.java, e)
                    }
                }
                // The hash code is recorded even if installing the listener failed, so a later
                // call will not retry that view.
                attachedViews!!.add(hashCode)
            }
        }

        @JvmStatic
        fun releaseFragment() {
            fragment?.onDestroy()
            fragment = null
        }

        /**
         * Resolves the Play Billing classes and methods by name and builds a client through its
         * builder. Any missing class or method, or any builder step that yields null, calls
         * BillingProvider.reset() and returns null.
         */
        @JvmStatic
        fun connectBilling(context: Context): BillingProvider? {
            // The resolver is read, or else loaded, while holding SkuParamsResolver.LOCK. If
            // neither source gives one, the function returns null at once without resetting
            // BillingProvider.
            val resolver = synchronized(SkuParamsResolver.LOCK) {
                var existing: SkuParamsResolver? = null
                if (!CrashShield.crashingObjects.contains(SkuParamsResolver::class.java)) {
                    try {
                        existing = SkuParamsResolver.instance
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(SkuParamsResolver::class.java, e)
                    }
                }
                existing ?: SkuParamsLoader.load()
            } ?: return null

            val billingClientClass = ReflectionUtils.findClass("com.android.billingclient.api.BillingClient")
            val purchaseClass = ReflectionUtils.findClass("com.android.billingclient.api.Purchase")
            val purchasesResultClass = ReflectionUtils.findClass("com.android.billingclient.api.Purchase\$PurchasesResult")
            val skuDetailsClass = ReflectionUtils.findClass("com.android.billingclient.api.SkuDetails")
            val historyRecordClass = ReflectionUtils.findClass("com.android.billingclient.api.PurchaseHistoryRecord")
            val skuDetailsListenerClass = ReflectionUtils.findClass("com.android.billingclient.api.SkuDetailsResponseListener")
            val historyListenerClass = ReflectionUtils.findClass("com.android.billingclient.api.PurchaseHistoryResponseListener")

            if (billingClientClass == null || purchasesResultClass == null || purchaseClass == null || skuDetailsClass == null || skuDetailsListenerClass == null || historyRecordClass == null || historyListenerClass == null) {
                BillingProvider.reset()
                return null
            }
            val queryPurchases = ReflectionUtils.findMethod(billingClientClass, "queryPurchases", String::class.java)
            val getPurchasesList = ReflectionUtils.findMethod(purchasesResultClass, "getPurchasesList")
            val purchaseJson = ReflectionUtils.findMethod(purchaseClass, "getOriginalJson")
            val skuDetailsJson = ReflectionUtils.findMethod(skuDetailsClass, "getOriginalJson")
            val historyRecordJson = ReflectionUtils.findMethod(historyRecordClass, "getOriginalJson")
            var paramsClass: Class<*>? = null
            if (!CrashShield.crashingObjects.contains(resolver)) {
                try {
                    paramsClass = resolver.paramsClass
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(resolver, e)
                }
            }
            // paramsClass stays null if the resolver is listed as crashing or its read throws; the
            // lookup then runs with a null parameter type, and a null result is caught by the
            // check below.
            val querySkuDetails = ReflectionUtils.findMethod(
                billingClientClass,
                "querySkuDetailsAsync",
                paramsClass,
                skuDetailsListenerClass
            )
            val queryHistory = ReflectionUtils.findMethod(
                billingClientClass, "queryPurchaseHistoryAsync",
                String::class.java,
                historyListenerClass
            )

            if (queryPurchases == null || getPurchasesList == null || purchaseJson == null || skuDetailsJson == null || historyRecordJson == null || querySkuDetails == null || queryHistory == null) {
                BillingProvider.reset()
                return null
            }

            val builderClass = ReflectionUtils.findClass("com.android.billingclient.api.BillingClient\$Builder")
            val updatedListenerClass = ReflectionUtils.findClass("com.android.billingclient.api.PurchasesUpdatedListener")
            var billingClient: Any? = null
            if (builderClass != null && updatedListenerClass != null) {
                val newBuilder = ReflectionUtils.findMethod(billingClientClass, "newBuilder", Context::class.java)
                val enablePendingPurchases = ReflectionUtils.findMethod(builderClass, "enablePendingPurchases")
                val setListener = ReflectionUtils.findMethod(
                    builderClass, "setListener",
                    updatedListenerClass
                )
                val build = ReflectionUtils.findMethod(builderClass, "build")
                if (newBuilder != null && enablePendingPurchases != null && setListener != null && build != null) {
                    // The chain runs newBuilder(context), then setListener(proxy), then
                    // enablePendingPurchases(), then build(); newBuilder is static, hence the null
                    // receiver. A null from any step leaves billingClient null. Calls to the
                    // PurchasesUpdatedListener proxy are routed to Provider2(0).
                    val builder = ReflectionUtils.invokeMethod(billingClientClass, null, newBuilder, context)
                    if (builder != null) {
                        val listenerBuilder = ReflectionUtils.invokeMethod(
                            builderClass, builder, setListener,
                            Proxy.newProxyInstance(
                                updatedListenerClass.classLoader,
                                arrayOf<Class<*>>(updatedListenerClass),
                                Provider2(0)
                            )
                        )
                        val pendingBuilder = if (listenerBuilder != null) {
                            ReflectionUtils.invokeMethod(builderClass, listenerBuilder, enablePendingPurchases)
                        } else {
                            null
                        }
                        if (pendingBuilder != null) {
                            billingClient = ReflectionUtils.invokeMethod(builderClass, pendingBuilder, build)
                        }
                    }
                }
            }

            if (billingClient == null) {
                BillingProvider.reset()
                return null
            }
            val provider = BillingProvider(
                billingClient, billingClientClass, skuDetailsClass, historyRecordClass,
                skuDetailsListenerClass, historyListenerClass,
                skuDetailsJson, historyRecordJson, querySkuDetails,
                queryHistory, resolver
            )
            // The new provider is stored in BillingProvider.instance and then read back, so the
            // caller receives whatever instance holds after the store, or null if BillingProvider
            // is listed as crashing.
            if (!CrashShield.crashingObjects.contains(BillingProvider::class.java)) {
                try {
                    BillingProvider.instance = provider
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(BillingProvider::class.java, e)
                }
            }
            if (!CrashShield.crashingObjects.contains(BillingProvider::class.java)) {
                try {
                    return BillingProvider.instance
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(BillingProvider::class.java, e)
                }
            }
            return null
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchAsync(name: String, value: String): Any? {
        // Runs RewardedAdLoader.load() on the main dispatcher, without redispatching when the
        // caller is already on the main thread, and suspends the caller until the load returns its
        // result.
        val response = withContext(
            Dispatchers.Main.immediate,
            { RewardedAdLoader(name, value).load() }
        )
        decode(byteArrayOf(), FetchKey.bytes)
        return response
    }

    /** As a client hook (stepOne, DispatchFunction2 case 13) its stage adds nothing here: its install step is [install]. */
    override suspend fun invokeStage(config: ConfigHolder6) {
    }

    override fun convert(value: Any): Any {
        return (value as ResponseBody).string().toByte()
    }

    /**
     * Ignores the registry and returns a new MultiTypeModelLoader over AnalyticsTracker2(6) on
     * every call.
     */
    override fun build(q: LoaderRegistry): Loader3 {
        return MultiTypeModelLoader(AnalyticsTracker2(6), 0)
    }

    /**
     * Asks ModelPredictor for one label for text, paired with a dense vector of 30 zero floats.
     * Returns false when the instance is already listed as crashing, or when the first label is
     * "none" or the result is null.
     */
    fun hasPrediction(text: String): Boolean {
        if (CrashShield.crashingObjects.contains(this)) {
            return false
        }
        try {
            var prediction: String? = null
            if (!CrashShield.crashingObjects.contains(this)) {
                try {
                    val dense = FloatArray(30) { 0.0f }
                    val result = ModelPredictor.predict(1, arrayOf(dense), arrayOf(text))
                    prediction = if (result != null) {
                        result[0] ?: "none"
                    } else {
                        "none"
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(this, e)
                }
            }
            return "none" != prediction
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
            return false
        }
    }


    @Throws(IOException::class)
    override fun close(data: Any) {
        (data as InputStream).close()
    }

    override fun install(client: ConfigHolder6, handler: Any) {
        // Variant 1 registers handler, a three-argument function, in the request pipeline under an
        // ObservableContent phase, creating that phase after anchorPhase on first use. Every other
        // variant adds handler, a five-argument function, at responsePhase in the receive
        // pipeline.
        when (variant) {
            1 -> {
                val function = handler as Function3<*, *, *, *>
                val phase = PhaseName("ObservableContent")
                val pipeline = client.requestPipeline
                val reference = ClientPhases.anchorPhase
                // The phase is added only when absent, so repeated installs do not duplicate it;
                // the interceptor itself is still added on every call.
                if (!pipeline.hasPhase(phase)) {
                    var index = pipeline.indexOfPhase(reference)
                    if (index == -1) {
                        // The anchor phase must already be registered in this pipeline, or install
                        // throws PipelineException.
                        throw PipelineException("Phase $reference was not registered for this pipeline")
                    }
                    var i = index + 1
                    val phases = pipeline.phases
                    val lastIndex = phases.lastIndex
                    // The scan moves index to each following entry whose relation is
                    // AfterPhaseRelation and stops at the first entry without a PhaseEntry or a
                    // relation. For example, with the anchor at 2 and after-phases at 3 and 4,
                    // index ends at 4, and the new phase is inserted at 5 behind them.
                    if (i <= lastIndex) {
                        // Insert after the last phase already placed after the reference phase
                        while (true) {
                            val entry = phases[i] as? PhaseEntry ?: break
                            val relation = entry.relation ?: break
                            if ((relation as? AfterPhaseRelation) != null && reference == reference) {
                                index = i
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    index++
                    phases.add(index, PhaseEntry(phase, AfterPhaseRelation()))
                }
                client.requestPipeline.addInterceptor(phase, ReceiveInterceptor(function, null, 0))
            }
            else -> {
                val function = handler as Function5<*, *, *, *, *, *>
                client.receivePipeline.addInterceptor(ClientPhases.responsePhase, ResponseInterceptor(function, null, 8))
            }
        }
    }

    override fun getDataClass(): Class<*> {
        return InputStream::class.java
    }

    /**
     * Pairs with getDataClass and close: open yields a FileInputStream, getDataClass reports
     * InputStream, and close expects that same stream and closes it.
     */
    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any {
        return FileInputStream(file)
    }
}
