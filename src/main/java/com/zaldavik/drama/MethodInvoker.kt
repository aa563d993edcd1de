package com.zaldavik.drama

import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * One parsed service method: [invocation] builds its request, [interceptor] runs it, [converter]
 * reads the response body. [call] turns the call of one invocation into the method's result: a
 * suspend function waits for the body, any other method gets what its call adapter makes.
 */
class MethodInvoker private constructor(
    @JvmField val invocation: RequestTemplate,
    @JvmField val interceptor: OkHttpClient?,
    @JvmField val converter: BodyConverter2<*, *>,
    private val adapter: Converter?,
) {
    fun call(call: Any, args: Array<out Any?>): Any? {
        if (adapter != null) {
            return adapter.convert2(call as Call2)
        }
        @Suppress("UNCHECKED_CAST")
        val continuation = args[args.size - 1] as Continuation<Any?>
        val body: suspend () -> Any? = { awaitBody(call as Call2) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Runs [call] and gives its body; a failed status or a missing body is an error. */
    private suspend fun awaitBody(call: Call2): Any? {
        val response = call.awaitResponse()
        if (!response.isSuccess) {
            throw HttpStatusException(response)
        }
        val method = invocation.method
        return response.body ?: throw KotlinNullPointerException(
            "Response from ${method.declaringClass.name}.${method.name} was null but response body type was declared as non-null"
        )
    }

    companion object {
        /** Parses [method] of [serviceClass] against the factories of [spec]. */
        @JvmStatic
        fun create(spec: AdapterHookSpec, serviceClass: Class<*>, method: Method): MethodInvoker {
            val invocation = RequestTemplate.parse(spec, method)
            val annotations = method.annotations
            val adapter: Converter?
            val responseType = if (invocation.isSuspend) {
                adapter = null
                RequestTemplate.suspendReturnType(method)
            } else {
                val returnType = method.genericReturnType
                if (ReflectionUtils.hasUnresolvableType(returnType)) {
                    throw ReflectionUtils.methodError(method, null, "Method return type must not include a type variable or wildcard: %s", returnType)
                }
                if (returnType == Void.TYPE) {
                    throw ReflectionUtils.methodError(method, null, "Service methods cannot return void.")
                }
                adapter = try {
                    spec.callAdapter(returnType, annotations)
                } catch (e: RuntimeException) {
                    throw ReflectionUtils.methodError(method, e, "Unable to create call adapter for %s", returnType)
                }
                adapter.type
            }
            if (responseType == BridgeResponse::class.java) {
                throw ReflectionUtils.methodError(method, null, "'%s' is not a valid response body type. Did you mean ResponseBody?", responseType.typeName)
            }
            val converter = try {
                spec.createConverter(responseType, annotations)
            } catch (e: RuntimeException) {
                throw ReflectionUtils.methodError(method, e, "Unable to create converter for %s", responseType)
            }
            return MethodInvoker(invocation, spec.callFactory, converter, adapter)
        }
    }
}
