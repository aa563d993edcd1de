package com.zaldavik.drama

import android.graphics.drawable.Drawable
import java.util.concurrent.Executor

/** What EntryDao reads of an [ImageLoadRequest] beyond its fields. */
object ImageRequests {
    @JvmStatic
    fun allowsInexactSize(request: ImageLoadRequest): Boolean = request.allowInexactSize
}

/** A failed image load: the error drawable (if any), its request and the failure. */
class ImageErrorResult(@JvmField val drawable: Drawable?, @JvmField val request: ImageLoadRequest, @JvmField val throwable: Throwable)

/** The bid request's response handler of EntryDao's HTTP callback: what it holds, and the executor provider ([secondary]). */
class BidResponseHandler(@JvmField val primary: Any?, @JvmField val secondary: Any?)

/** Gives the executor the bridge's results are handed on with. */
fun interface ExecutorProvider {
    fun executor(): Executor
}

/** Hands a parsed response to its bridge ([AdWebBridge.onBridgeResult]); a response that parsed to nothing is not handed on. */
class ParsedResult(@JvmField val bridge: AdWebBridge, @JvmField val parsed: Any?) : Runnable {
    override fun run() {
        parsed?.let { bridge.onBridgeResult(it) }
    }
}
