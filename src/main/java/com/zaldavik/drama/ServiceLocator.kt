package com.zaldavik.drama

import android.app.Activity
import androidx.activity.ComponentActivity

/**
 * The app's services: the REST API of its server (the address stays hidden; the service is built
 * on first use with the cache of [CachedRequestConfig]) and the floating button over the main
 * screen ([getTracker], whose state [getService] holds).
 */
object ServiceLocator {
    /** One API of the server; [apiService] builds it on first use. */
    class Api(url: String, type: Class<*>) : CachedRequestConfig(url, type, true) {
        @Suppress("UNCHECKED_CAST")
        val apiService: Lazy<ApiService2> get() = lazyValue as Lazy<ApiService2>

        @Suppress("UNCHECKED_CAST")
        val apiServiceLazy: Lazy<Any?> get() = lazyValue as Lazy<Any?>

        val api: ApiService3 get() = lazyValue.value as ApiService3
    }

    @JvmField
    val shared = Api(StringDecoder.decode(byteArrayOf(), ByteKeys.key), ApiService2::class.java)

    /** The flow-returning API on the same server. */
    @JvmField
    val holder = Api(StringDecoder.decode(byteArrayOf(), ByteKeys.key), ApiService3::class.java)

    val instance: Api get() = shared

    val locator: Api get() = shared

    val apiService2: ApiService2 get() = shared.apiService.value

    @get:JvmName("apiServiceValue")
    val apiService: ApiService2 get() = apiService2

    @JvmStatic
    fun getApiService(): ApiService2 = apiService2

    private val overlay: FloatingOverlay by lazy { ActivityCallbacks.callbacks.value.handler } // the one the activity callbacks show

    @JvmStatic
    fun getTracker(): FloatingOverlay = overlay

    @JvmStatic
    fun getService(): PositionHolder = overlay.config

    /** The SSP's bid API ([Loader]'s), under the name LoadAndCollectLambda reads it by. */
    val dramaService: SspBidApi get() = Loader.api
}

/** The floating button under the names the screens use. */
val FloatingOverlay.isShowing: Boolean get() = attached

val FloatingOverlay.holder: PositionHolder get() = config

fun FloatingOverlay.showOverlay(activity: Activity) = show(activity as ComponentActivity)

fun FloatingOverlay.clear() = detach()

fun FloatingOverlay.flush() = detach()

fun FloatingOverlay.refresh() = updateLayout()
