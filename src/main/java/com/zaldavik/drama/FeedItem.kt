package com.zaldavik.drama

import android.graphics.Bitmap
import kotlin.coroutines.Continuation

// The image loader copy's engine step and the types BitmapLoadTask and its continuations (FeedStateContinuation,
// ResultCollectorLambda, SuspendStateMachine) name. The tree names no fetcher or decoder for it: a load finds none
// and fails, as an image loader fails for data no fetcher supports; no memory cache is configured.

/** The engine step; [pool] holds the image loader's params ([ImageParams]). */
class FeedItem(@JvmField val pool: LoaderPool) {
    /** Fetches and decodes [request]'s data: no fetcher supports it. */
    suspend fun loadIcon(request: ImageRequest, key: Any?, source: LoadOptions, target: LoadListener): IconDescriptor =
        throw IllegalStateException("Unable to create a fetcher that supports: ${request.data}")

    /** The step run on a request [chain] (SuspendStateMachine re-enters it): with nothing to fetch it gives no result. */
    fun resume(chain: ContextElement?, continuation: Continuation<*>): Any? = null

    companion object {
        /** A load of [request] (FeedStateContinuation and ResultCollectorLambda re-enter it): no fetcher supports the data. */
        @JvmStatic
        fun load(
            owner: FeedItem,
            key: CacheKey?,
            lists: ItemLists?,
            request: ImageRequest?,
            input: Any?,
            state: FeedLoadState?,
            callback: FeedLoadCallback?,
            continuation: Continuation<*>
        ): Any? = throw IllegalStateException("Unable to create a fetcher that supports: ${request?.data}")
    }
}

/** Holds the image loader's params for its engine step. */
class LoaderPool(@JvmField val params: Any?)

/** The listener of a load's events (BitmapLoadTask passes it on). */
interface LoadListener

/** The state a load keeps across its suspensions (FeedStateContinuation). */
class LoadState

/** The fetch state a load resumes with (ResultCollectorLambda). */
class FeedLoadState

/** The callback a load reports to (ResultCollectorLambda). */
interface FeedLoadCallback

/** The loader's memory cache as BitmapLoadTask writes to it: [left] is its strong side. */
class MemoryCachePair(@JvmField val left: MemoryCacheSide)

/** A side of the memory cache: keeps a bitmap and its extras under a key. */
interface MemoryCacheSide {
    fun put(key: ExtrasKey, bitmap: Bitmap, extras: Map<String, Any?>)
}

/** The loader's memory cache: none is configured. */
val ImageParams.options: Lazy<MemoryCachePair?>
    get() = lazyOf(null)

/** The request's memory-cache policy: it sets none, so writing is allowed (the loader's default). */
val ImageRequest.cachePolicy: Boolean
    get() = true

object CacheUtils {
    /** Whether [policy] lets the loader write to its memory cache. */
    fun isWriteEnabled(policy: Boolean): Boolean = policy
}

/** The listener of a load's events under the name the transform step (BitmapTransformLambda) takes it by. */
typealias PipelineListener = LoadListener

/** The scale a drawable is converted at ([DecodeOptions.quality]). */
val DecodeOptions.sampleSize: Int
    get() = quality

/** Whether the converted bitmap may keep its own size ([DecodeOptions.primaryFlag]). */
val DecodeOptions.allowHardware: Boolean
    get() = primaryFlag

/** [drawable] as a bitmap of [config] at [size] ([AbstractHolderBase.drawableToBitmap]). */
fun drawableToBitmap(drawable: android.graphics.drawable.Drawable, config: android.graphics.Bitmap.Config?, size: Size2, scale: Int, allowInexactSize: Boolean): android.graphics.Bitmap =
    AbstractHolderBase.drawableToBitmap(drawable, config, size, scale, allowInexactSize)
