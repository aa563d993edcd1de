/*
 * Acts as a flow collector in one of two ways. When built with a ref, it overwrites the ref with
 * each emitted value. Otherwise it takes Outcome.Detail values holding a JsonObject and parses
 * them with Gson into an AdConfig3. It stores that config and its raw JSON in SettingsStore2 and
 * the notifyFix JSON in ConfigHolder7, then hands the config to the handler. Three AtomicBooleans
 * in the companion are shared by every instance and are each flipped at most once per process.
 */
package com.zaldavik.drama

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of three kinds: with a [handler] it takes the fetched ad configuration, with a [ref]
 * it keeps the last value emitted (optionally named by [tag]).
 */
class ResultCollector private constructor(
    private val handler: (suspend (AdConfig3) -> Unit)?,
    private val ref: Ref.ObjectRef<Any?>?,
    private val tag: String?,
) : FlowCollector<Any?> {

    constructor(handler: suspend (AdConfig3) -> Unit) : this(handler, null, null)

    @Suppress("UNCHECKED_CAST")
    constructor(ref: Ref.ObjectRef<*>) : this(null, ref as Ref.ObjectRef<Any?>, null)

    @Suppress("UNCHECKED_CAST")
    constructor(tag: String?, ref: Ref.ObjectRef<*>) : this(null, ref as Ref.ObjectRef<Any?>, tag)

    /**
     * A ref takes priority, so ref-built collectors never reach handleEvent, and values that are
     * not Outcome are dropped.
     */
    override suspend fun emit(value: Any?) {
        if (ref != null) {
            ref.element = value
            return
        }
        if (value is Outcome<*>) {
            handleEvent(value)
        }
    }

    suspend fun handleEvent(event: Outcome<*>) {
        // Only Detail outcomes are processed; every other Outcome case is ignored.
        when (event) {
            is Outcome.Detail<*> -> {
                Logger2.instance
                StringDecoder.decode(byteArrayOf(), ConfigStringKeys.KEY)
                event.toString()

                // A null value ends handling quietly, but a value that is not a JsonObject makes
                // this cast throw outside any try.
                val jsonElement = event.value as JsonObject?
                if (jsonElement == null) return

                // If parsing or copying fails, the result is null and handling stops further down,
                // so nothing is stored and the handler is not called.
                val configSnapshot = runCatching {
                    val type = AdConfigTypeToken().type
                    val copy = GsonProvider.GSON.fromJson<AdConfig3>(jsonElement, type)
                    copy.copyDeep()
                }.getOrNull()

                // Serialized from the original element, not from the parsed object, so the stored
                // text is the JSON exactly as received.
                val rawJson = GsonProvider.GSON.toJson(jsonElement)

                configSnapshot?.let {
                    // firstFlag 逻辑：只在首次收到配置时记录
                    val isFirstInit = firstFlag.compareAndSet(false, true)
                    if (isFirstInit) {
                        Logger2.instance
                        StringDecoder.decode(byteArrayOf(), ConfigStringKeys.KEY)
                    }

                    // secondFlag 逻辑：只在首次收到广告限制配置时记录
                    if (it.adLimitConfig != null) {
                        val isFirstAdLimit = secondFlag.compareAndSet(false, true)
                        if (isFirstAdLimit) {
                            Logger2.instance
                            StringDecoder.decode(byteArrayOf(), ConfigStringKeys.KEY)
                        }
                    }
                }

                if (configSnapshot == null) return
                // Catching Throwable keeps failures in storing or in the handler from reaching the
                // flow that emitted the value.
                try {
                    // 保存配置对象及其原始 JSON
                    SettingsStore2.adConfig = configSnapshot
                    SettingsStore2.adConfigJson = rawJson

                    // 提取并存储 notifyFix
                    val notifyFix = configSnapshot.notifyFix
                    val notifyFixJson = notifyFix?.let { AppUtils2.toJson(it) }
                    ConfigHolder7.notifyFixJson = notifyFixJson

                    Logger2.instance
                    StringDecoder.decode(byteArrayOf(), ConfigStringKeys.KEY)
                    configSnapshot.notifyFix?.let { AppUtils2.toJson(it) }

                    // Reached only after the config and its JSON were stored without error, so
                    // this flag marks the first successful save.
                    val isThirdInit = thirdFlag.compareAndSet(false, true)
                    if (isThirdInit) {
                        StringDecoder.decode(byteArrayOf(), ConfigStringKeys.KEY)
                    }

                    handler?.invoke(configSnapshot)
                } catch (e: Throwable) {
                    Logger2.instance
                    StringDecoder.decode(byteArrayOf(), ConfigStringKeys.KEY)
                    e.message
                }
            }

            else -> Unit
        }
    }

    private companion object {
        // Each is set once per process, at the first configuration, ad limit and saved configuration.
        val firstFlag = AtomicBoolean(false)
        val secondFlag = AtomicBoolean(false)
        val thirdFlag = AtomicBoolean(false)
    }
}
