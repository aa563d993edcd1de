/*
 * Serves as the handler behind two kinds of dynamic proxy, set by the constructor used and
 * recorded in kind. As a service handler, it answers methods declared on Any itself. It passes
 * methods that DuplicateLogStore skips to invokeProxy, and runs every other method through a
 * cached MethodInvoker. As a purchase history listener, it stores each purchase's JSON by product
 * id in a BillingProvider cache chosen by productType, then either runs the Runnable or asks the
 * provider for the history of the collected ids.
 */
package com.zaldavik.drama

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.getOrNull
import org.json.JSONObject

class BillingProxyHandler : InvocationHandler {
    /**
     * Holds the AdapterHookSpec for kind 1 or the BillingProvider for kind 0, and invoke casts it
     * back by kind.
     */
    private val target: Any
    /**
     * Holds the service Class for kind 1 or the Runnable for kind 0.
     */
    private val original: Any
    // 1: service method dispatch, 0: purchase history listener
    private val kind: Int

    private var productType: Any? = null
    /**
     * This is the fallback for service calls whose args arrive null; only the service constructor
     * sets it, to an empty array.
     */
    private var args: Array<out Any?>? = null

    constructor(target: AdapterHookSpec, serviceClass: Class<*>) {
        this.target = target
        this.original = serviceClass
        this.kind = 1
        this.args = emptyArray()
    }
    constructor(
        provider: BillingProvider,
        invocationContext: InvocationContext,
        runnable: Runnable
    ) {
        this.target = provider
        this.original = runnable
        this.kind = 0
        this.productType = invocationContext
    }

    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        // Any kind other than 0 returns from inside this branch, so the code below runs only for
        // listener handlers.
        if (kind != 0) {
            return if (method.declaringClass == Any::class.java) {
                method.invoke(this, *(args ?: arrayOfNulls(0)))
            } else {
                // A call to a method with no parameters may pass null args, so this falls back to
                // the stored array and then to an empty one.
                val safeArgs = args ?: this.args ?: emptyArray()
                val intercept = DuplicateLogStore.instance
                if (!intercept.isSkippedMethod(method)) {
                    val annotationString = target as AdapterHookSpec
                    val clazz = original as Class<*>
                    val invoker = resolveInvoker(annotationString, clazz, method)
                    val invocation = JsonInput(invoker.invocation, proxy, safeArgs, invoker.converter, invoker.interceptor)
                    invoker.call(invocation, safeArgs)
                } else {
                    val cls = original as Class<*>
                    intercept.invokeProxy(cls, proxy, method, safeArgs)
                }
            }
        }
        if (CrashReporter.blocked.contains(this)) {
            return null
        }
        return try {
            handlePurchaseHistory(method, args)
            Unit
        } catch (t: Throwable) {
            CrashReporter.report(this, t)
            null
        }
    }

    // Returns the cached invoker for the method, creating it once under a per-method lock.
    private fun resolveInvoker(annotationString: AdapterHookSpec, serviceClass: Class<*>, method: Method): MethodInvoker {
        // Each entry is either a finished MethodInvoker or, while one is being built, the lock
        // object of the thread building it.
        val cache = annotationString.cache as ConcurrentHashMap<Method, Any?>
        while (true) {
            val existing = cache[method]
            if (existing is MethodInvoker) return existing
            if (existing == null) {
                // The fresh lock is held before putIfAbsent publishes it, so another thread that
                // finds it waits in the else branch until creation ends.
                val lock = Any()
                var created: MethodInvoker? = null
                synchronized(lock) {
                    val prev = cache.putIfAbsent(method, lock)
                    if (prev == null) {
                        try {
                            val invoker = MethodInvoker.create(annotationString, serviceClass, method)
                            created = invoker
                        } catch (t: Throwable) {
                            // After a failed create, the lock entry is removed so a later call can
                            // retry, and the error still reaches the caller.
                            cache.remove(method)
                            throw t
                        } finally {
                            if (created != null) {
                                cache[method] = created
                            }
                        }
                    }
                }
                if (created != null) return created!!
            } else {
                // This waits on the other thread's lock. Afterwards the entry is the finished
                // invoker, or null after a failed create, in which case the loop starts over.
                synchronized(existing) {
                    val current = cache[method]
                    if (current != null) return current as MethodInvoker
                }
            }
        }
    }

    // Caches the JSON of each purchase by product id, then continues with the collected ids.
    fun handlePurchaseHistory(method: Method, args: Array<out Any?>?) {
        if (CrashReporter.blocked.contains(this)) return
        val purchasePaths = ArrayList<Any>()
        try {
            if (method.name != "onPurchaseHistoryResponse") return
            val largeCreative = args?.getOrNull(1)
            if (largeCreative == null || largeCreative !is List<*>) return
            val purchaseType = productType as InvocationContext
            val provider = target as BillingProvider
            for (purchase in largeCreative) {
                try {
                    // The purchase class and its method are read from the provider again for each
                    // purchase. A read that throws is reported and yields null.
                    val purchaseClass: Class<*>? = if (!CrashReporter.blocked.contains(BillingProvider::class.java)) {
                        try {
                            provider.purchaseClass
                        } catch (t: Throwable) {
                            CrashReporter.report(BillingProvider::class.java, t)
                            null
                        }
                    } else {
                        null
                    }
                    val jsonMethod: Method? = if (!CrashReporter.blocked.contains(BillingProvider::class.java)) {
                        try {
                            provider.method
                        } catch (t: Throwable) {
                            CrashReporter.report(BillingProvider::class.java, t)
                            null
                        }
                    } else {
                        null
                    }
                    val orderJson = BillingReflection.invokeSafely(purchaseClass, purchase, jsonMethod)
                    if (orderJson !is String) continue
                    // JSONObject throws on malformed text. The per-purchase catch swallows that
                    // exception, so only this purchase is lost.
                    val jsonObject = JSONObject(orderJson)
                    if (!jsonObject.has("productId")) continue
                    val productId = jsonObject.getString("productId")
                    purchasePaths.add(productId)
                    // INAPP purchases go to firstCache and every other context to thirdCache, and
                    // a repeated product id overwrites the earlier JSON.
                    if (purchaseType == InvocationContext.INAPP) {
                        BillingProvider.firstCache[productId] = jsonObject
                    } else {
                        BillingProvider.thirdCache[productId] = jsonObject
                    }
                } catch (ignored: Exception) {
                }
            }
            val runnable = original as Runnable
            // With no ids collected, the Runnable runs at once. Otherwise it is passed on with the
            // ids to the provider's purchaseHistory call.
            if (purchasePaths.isEmpty()) {
                runnable.run()
                return
            }
            // When the provider class or instance is blocked, the call ends here and the Runnable
            // is never run.
            if (CrashReporter.blocked.contains(BillingProvider::class.java)) return
            try {
                if (CrashReporter.blocked.contains(provider)) return
                try {
                    provider.purchaseHistory(com.appsflyer.internal.z2zZ(5, purchasePaths, provider, runnable, purchaseType))
                } catch (t: Throwable) {
                    CrashReporter.report(provider, t)
                }
            } catch (t: Throwable) {
                CrashReporter.report(BillingProvider::class.java, t)
            }
        } catch (t: Throwable) {
            CrashReporter.report(this, t)
        }
    }
}
