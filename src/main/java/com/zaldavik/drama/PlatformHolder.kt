package com.zaldavik.drama

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * What the platform adds to every REST client ([TellaToHelper.build]): calls end on the main
 * thread ([callbackExecutor]), a service method may return a CompletableFuture, and a body may be
 * read as an Optional.
 */
object PlatformHolder {
    @JvmStatic
    val callbackExecutor: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }

    @JvmStatic
    val platform: PlatformHolder get() = this

    /** The call-adapter factories after the builder's own: CompletableFuture. */
    fun callAdapterFactories(callbackExecutor: Executor?): List<Any?> = listOf(ResponseCallAdapterFactory(0))

    /** The converter factories after the builder's own: Optional. */
    fun converterFactories(): List<Any?> = listOf(TypeConverterFactory(1))
}
