package com.zaldavik.drama

import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's REST client: turns an interface of annotated service methods into a working
 * implementation ([create]). Each method is parsed once into a [MethodInvoker] kept in [cache];
 * [callFactory] runs the requests against [baseUrl], the converter factories read and write the
 * bodies and the call-adapter factories give the methods' return types.
 */
class AdapterHookSpec(@JvmField val kind: Int) {
    constructor() : this(0)

    /** The parsed service methods (or a lock object while one is being parsed). */
    @JvmField var cache: ConcurrentHashMap<Method, Any?> = ConcurrentHashMap()
    @JvmField var callFactory: OkHttpClient? = null
    @JvmField var baseUrl: HttpUrl? = null
    @JvmField var converterFactories: List<Any?> = emptyList()
    @JvmField var callAdapterFactories: List<Any?> = emptyList()

    /** An implementation of the service interface [service] whose methods run HTTP calls. */
    fun <T> create(service: Class<T>): T {
        require(service.isInterface) { "API declarations must be interfaces." }
        require(service.typeParameters.isEmpty()) { "Type parameters are unsupported on ${service.name}" }
        @Suppress("UNCHECKED_CAST")
        return ReflectionUtils.createProxy(service, BillingProxyHandler(this, service)) as T
    }

    /** The call adapter for a method returning [returnType]: the first factory that takes it. */
    fun callAdapter(returnType: Type, annotations: Array<Annotation>): Converter {
        for (factory in callAdapterFactories) {
            val adapter = (factory as AdapterFactory).createConverter(returnType, annotations)
            if (adapter != null) return adapter
        }
        throw IllegalArgumentException("Could not locate call adapter for $returnType.")
    }

    /** The converter that reads a response body into [type]: the first factory that takes it. */
    fun createConverter(type: Type, annotations: Array<Annotation>): BodyConverter2<*, *> {
        for (factory in converterFactories) {
            val converter = (factory as TypeAdapterFactory).createAdapter(type, annotations, this)
            if (converter != null) return converter
        }
        throw IllegalArgumentException("Could not locate ResponseBody converter for $type.")
    }

    /** The converter that writes a value of [type] as a request body. */
    fun requestBodyConverter(type: Type): BodyConverter2<*, *> {
        for (factory in converterFactories) {
            val converter = (factory as TypeAdapterFactory).createDefaultAdapter(type)
            if (converter != null) return converter
        }
        throw IllegalArgumentException("Could not locate RequestBody converter for $type.")
    }

    companion object {
        /** The client shared by the callers that need one without building their own. */
        @JvmField var sharedInstance: AdapterHookSpec? = null
    }
}
