/*
 * Suspend function of two arguments whose behaviour is chosen by kind. Kinds 0 and 1 take a flow
 * collector and a thrown exception, and emit the exception as a value instead of passing the
 * failure on. Any other kind takes a scope holder and a request. It fills the request's timeout
 * config from the three constructor values and, when a finite request timeout applies, starts a
 * watcher job before the request goes to scope.owner.fetch.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FlowErrorHandlerLambda(private val firstArg: Any?, private val secondArg: Any?, private val thirdArg: Any?, private val kind: Int) : suspend (Any?, Any?) -> Any? {
        override suspend fun invoke(p1: Any?, p2: Any?): Any? {
            return when (kind) {
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    val collector = p1 as FlowCollector<Any?>
                    val exception = p2 as Throwable
                    val resp = thirdArg as PlaybackState2
                    val obj = firstArg as BaseSyncRepository
                    xorDecode(byteArrayOf(), com.zaldavik.drama.ByteKeys.key)
                    obj.primary
                    xorDecode(byteArrayOf(), com.zaldavik.drama.ByteKeys.key)
                    xorDecode(byteArrayOf(), com.zaldavik.drama.ByteKeys.key)
                    resp.startValue
                    obj.logger.name
                    xorDecode(byteArrayOf(), com.zaldavik.drama.ByteKeys.key)
                    exception.toString()
                    // Both error kinds end here: the exception is wrapped as ErrorInfo2 inside
                    // WrappedValue and emitted, and it is not rethrown.
                    collector.emit(WrappedValue(ErrorInfo2.fromThrowable(exception)))
                    Unit
                }
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val collector = p1 as FlowCollector<Any?>
                    val exception = p2 as Throwable
                    val resp = thirdArg as PlaybackState2
                    val obj = firstArg as BaseSyncRepository
                    xorDecode(byteArrayOf(), com.zaldavik.drama.ByteKeys.key)
                    obj.primary
                    xorDecode(byteArrayOf(), com.zaldavik.drama.ByteKeys.key)
                    resp.startValue
                    obj.logger.name
                    xorDecode(byteArrayOf(), com.zaldavik.drama.ByteKeys.key)
                    exception.toString()
                    collector.emit(WrappedValue(ErrorInfo2.fromThrowable(exception)))
                    Unit
                }
                else -> {
                    // Applies the timeout settings to the request, then hands it on
                    val scope = p1 as CoroutineScopeHolder
                    val request = p2 as JobHolder
                    TimeoutState.current
                    val proxy = request.settings.proxyConfig()
                    // A request timeout is used only when the proxy config in the request settings
                    // has a non-empty name.
                    val useRequestTimeout = proxy.name != "" && proxy.name != ""
                    val key = ConfigKey
                    val cfgKey = ConfigAttributeKeys.configsKey
                    var cfg = (request.attributes.lookup(cfgKey) as Map<*, *>?)?.get(key) as ConfigValue?
                    val socketDefault = thirdArg as Long?
                    val connectDefault = secondArg as Long?
                    val requestDefault = firstArg as Long?
                    if (cfg == null && (useRequestTimeout && requestDefault != null || connectDefault != null || socketDefault != null)) {
                        cfg = ConfigValue()
                        request.putAttribute(cfg)
                    }
                    cfg?.let { config ->
                        val connect = config.minValue ?: connectDefault
                        ConfigValue.check(connect)
                        config.minValue = connect
                        val socket = config.maxValue ?: socketDefault
                        ConfigValue.check(socket)
                        config.maxValue = socket
                        if (useRequestTimeout) {
                            config.timeout = config.timeout ?: requestDefault
                            val timeout = config.timeout
                            // Long.MAX_VALUE means no request timeout
                            if (timeout != null && timeout != Long.MAX_VALUE) {
                                val executionJob = request.job
                                // The watcher gets the timeout, the request and its execution job;
                                // the handler below ties the watcher to the completion of the
                                // request job.
                                val timeoutJob = scope.launch(CoroutineName("request-timeout"), block = RequestTimeoutJob(timeout, request, executionJob))
                                request.job.invokeOnCompletion(JobCallback(timeoutJob, 2) as (Throwable?) -> Unit)
                            }
                        }
                    }
                    // This runs for every request, whether or not a config or a watcher was set
                    // up.
                    scope.owner.fetch(request)
                }
            }
        }
    }
