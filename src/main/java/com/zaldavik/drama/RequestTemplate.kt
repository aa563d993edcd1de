package com.zaldavik.drama

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation

/**
 * What the annotations of one service method say about its request: the HTTP method, the path,
 * and how each argument enters the request. [create] builds the request of one call.
 */
class RequestTemplate(
    @JvmField val method: Method,
    @JvmField val httpMethod: String,
    private val baseUrl: HttpUrl,
    private val relativeUrl: String?,
    private val handlers: Array<((RequestBuilder, Any?) -> Unit)?>,
    /** The header lines the method's annotations give ("Name: value"). */
    private val headerLines: List<String>,
    /** True for a suspend function: its last argument is the continuation. */
    @JvmField val isSuspend: Boolean,
) {
    fun create(args: Array<out Any?>): Request {
        val count = if (isSuspend) args.size - 1 else args.size
        require(count == handlers.size) { "Argument count ($count) doesn't match expected count (${handlers.size})" }
        val builder = RequestBuilder(httpMethod, baseUrl, relativeUrl, HeaderBuilder(1))
        for (line in headerLines) {
            builder.addHeader(line.substringBefore(':').trim(), line.substringAfter(':').trim())
        }
        for (i in 0 until count) {
            handlers[i]?.invoke(builder, args[i])
        }
        return builder.get().build()
    }

    companion object {
        /** Reads the annotations of [method] of a service of [spec]. */
        @JvmStatic
        fun parse(spec: AdapterHookSpec, method: Method): RequestTemplate {
            var httpMethod: String? = null
            var path: String? = null
            var hasBody = false
            val headerLines = ArrayList<String>()
            for (annotation in method.annotations) {
                if (annotation is Label) {
                    if (!annotation.value.contains(':')) {
                        throw ReflectionUtils.methodError(method, null, "@Headers value must be in the form \"Name: Value\". Found: \"%s\"", annotation.value)
                    }
                    headerLines.add(annotation.value)
                    continue
                }
                val (name, p, body) = when (annotation) {
                    is GetRequest -> Triple("GET", null, false)
                    is ApiEndpoint -> Triple("POST", null, true)
                    is HttpEndpoint -> Triple(annotation.method, annotation.path.ifEmpty { null }, annotation.hasBody)
                    else -> continue
                }
                if (httpMethod != null) {
                    throw ReflectionUtils.methodError(method, null, "Only one HTTP method is allowed. Found: %s and %s.", httpMethod, name)
                }
                httpMethod = name
                path = p
                hasBody = body
            }
            if (httpMethod == null) {
                throw ReflectionUtils.methodError(method, null, "HTTP method annotation is required (e.g., @GET, @POST, etc.).")
            }
            val types = method.genericParameterTypes
            val annotations = method.parameterAnnotations
            val last = types.lastOrNull()
            val isSuspend = last is ParameterizedType && last.rawType == Continuation::class.java
            val count = if (isSuspend) types.size - 1 else types.size
            var gotUrl = false
            var gotBody = false
            val handlers = arrayOfNulls<(RequestBuilder, Any?) -> Unit>(count)
            for (p in 0 until count) {
                val type = types[p]
                if (ReflectionUtils.hasUnresolvableType(type)) {
                    throw ReflectionUtils.parameterErrorWithoutCause(method, p, "Parameter type must not include a type variable or wildcard: %s", type)
                }
                for (annotation in annotations[p]) {
                    val handler: (RequestBuilder, Any?) -> Unit = when (annotation) {
                        is RuntimeMarker -> {
                            if (gotUrl) throw ReflectionUtils.parameterErrorWithoutCause(method, p, "Multiple @Url method annotations found.")
                            if (path != null) throw ReflectionUtils.parameterErrorWithoutCause(method, p, "@Url cannot be used with @%s URL", httpMethod)
                            gotUrl = true
                            val part = RequestPartHandler(method, p, 1)
                            ({ builder: RequestBuilder, value: Any? -> part.dispatchResult(builder, value) })
                        }
                        is QueryParam -> {
                            val name = annotation.value
                            val encoded = annotation.encoded
                            ({ builder: RequestBuilder, value: Any? -> addQuery(builder, name, value, encoded) })
                        }
                        is ParamEncoding -> {
                            val encoded = annotation.encoded
                            ({ builder: RequestBuilder, value: Any? ->
                                val map = value as Map<*, *>? ?: throw ReflectionUtils.parameterErrorWithoutCause(method, p, "Query map was null")
                                for ((k, v) in map) {
                                    val key = k ?: throw ReflectionUtils.parameterErrorWithoutCause(method, p, "Query map contained null key.")
                                    if (v == null) throw ReflectionUtils.parameterErrorWithoutCause(method, p, "Query map contained null value for key '%s'.", key)
                                    builder.addQueryParam(key.toString(), v.toString(), encoded)
                                }
                            })
                        }
                        is RuntimeMarker4 -> {
                            if (!hasBody) throw ReflectionUtils.parameterErrorWithoutCause(method, p, "Non-body HTTP method cannot contain @Body.")
                            if (gotBody) throw ReflectionUtils.parameterErrorWithoutCause(method, p, "Multiple @Body method annotations found.")
                            gotBody = true
                            @Suppress("UNCHECKED_CAST")
                            val converter = try {
                                spec.requestBodyConverter(type) as BodyConverter2<Any?, Any?>
                            } catch (e: RuntimeException) {
                                throw ReflectionUtils.parameterError(method, e, p, "Unable to create @Body converter for %s", type)
                            }
                            ({ builder: RequestBuilder, value: Any? ->
                                if (value == null) throw ReflectionUtils.parameterErrorWithoutCause(method, p, "Body parameter value must not be null.")
                                builder.body = converter.convert(value) as HttpRequestBody
                            })
                        }
                        else -> continue
                    }
                    if (handlers[p] != null) {
                        throw ReflectionUtils.parameterErrorWithoutCause(method, p, "Multiple Retrofit annotations found, only one allowed.")
                    }
                    handlers[p] = handler
                }
                if (handlers[p] == null) {
                    throw ReflectionUtils.parameterErrorWithoutCause(method, p, "No Retrofit annotation found.")
                }
            }
            if (path == null && !gotUrl) {
                throw ReflectionUtils.methodError(method, null, "Missing either @%s URL or @Url parameter.", httpMethod)
            }
            val baseUrl = checkNotNull(spec.baseUrl) { "Base URL required." }
            return RequestTemplate(method, httpMethod, baseUrl, path, handlers, headerLines, isSuspend)
        }

        /** A query value; an iterable or array gives the parameter once per element. */
        private fun addQuery(builder: RequestBuilder, name: String, value: Any?, encoded: Boolean) {
            when (value) {
                null -> Unit
                is Iterable<*> -> value.forEach { if (it != null) builder.addQueryParam(name, it.toString(), encoded) }
                is Array<*> -> value.forEach { if (it != null) builder.addQueryParam(name, it.toString(), encoded) }
                else -> builder.addQueryParam(name, value.toString(), encoded)
            }
        }

        /** The type a suspend function returns, read from its continuation parameter. */
        @JvmStatic
        fun suspendReturnType(method: Method): Type {
            val continuation = method.genericParameterTypes.last() as ParameterizedType
            val argument = continuation.actualTypeArguments[0]
            return if (argument is WildcardType) argument.lowerBounds.firstOrNull() ?: argument.upperBounds[0] else argument
        }
    }
}
