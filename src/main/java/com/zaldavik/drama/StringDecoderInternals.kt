// The roles of StringDecoder that nothing in the app reaches, moved here unchanged out of the build.
// StringDecoder keeps its companion's helpers (hidden-string decoders, player releases...), the body
// converter of bytes (stepZero, TypeConverterFactory), fetchAsync (stepThree, CoroutineGate) and the
// integrity checker (DeviceIntegrityChecker). Moved:
// - connectBilling: the Facebook SDK's in-app purchase auto-logging internals (the Play Billing client
//   reached by reflection, with a proxy listener Provider2 that no file declares); nothing calls it;
// - build: a Glide model-loader factory (Converter2) over AnalyticsTracker2, which no file declares;
// - hasPrediction: the Facebook SDK's on-device event model (ModelPredictor, not served); no caller;
// - close/getDataClass/open: Glide's FileLoader opener of input streams (DataOpener, declared nowhere);
// - install: a ktor client plugin's install step (ClientPipelines, ClientPhases, ObservableContent and
//   response interceptors: ktor internals); no StringDecoder of variant 1 is ever installed.
package com.zaldavik.drama

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Proxy

private class StringDecoderInternals(@JvmField val variant: Int) : Lifecycle2, Converter2, DataOpener {
    companion object {
        @JvmStatic
        fun connectBilling(context: Context): BillingProvider? {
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

    override fun build(q: LoaderRegistry): Loader3 {
        return MultiTypeModelLoader(AnalyticsTracker2(6), 0)
    }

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

    override fun install(client: ClientPipelines, handler: Any) {
        when (variant) {
            1 -> {
                val function = handler as Function3<*, *, *, *>
                val phase = PhaseName("ObservableContent")
                val pipeline = client.requestPipeline
                val reference = ClientPhases.anchorPhase
                if (!pipeline.hasPhase(phase)) {
                    var index = pipeline.findPhaseIndex(reference)
                    if (index == -1) {
                        throw InvalidPhaseException("Phase $reference was not registered for this pipeline")
                    }
                    var i = index + 1
                    val phases = pipeline.phases
                    val lastIndex = phases.lastIndex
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
                client.requestPipeline.intercept(phase, ObservableContentInterceptor(function, null, 0))
            }
            else -> {
                val function = handler as Function5<*, *, *, *, *, *>
                client.receivePipeline.intercept(ClientPhases.responsePhase, ResponseInterceptor(function, null, 8))
            }
        }
    }

    override fun getDataClass(): Class<*> {
        return InputStream::class.java
    }

    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any {
        return FileInputStream(file)
    }
}
