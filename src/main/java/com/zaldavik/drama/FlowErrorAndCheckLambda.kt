/*
 * A suspending lambda whose behaviour depends on the constructor that built it: kind 0 reports a
 * load error to the loader, and kind 1 tests whether an item is the holder's last entry.
 */
package com.zaldavik.drama

internal class FlowErrorAndCheckLambda private constructor(
    private val loader: RemoteViewsLoader?,
    private val payload: Any?,
    private val kind: Int
) {
    constructor(loader: RemoteViewsLoader, tag: String) : this(loader, tag, 0)
    constructor(holder: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5z) : this(
        null,
        holder,
        1
    )

    suspend operator fun invoke(first: Any?, second: Any?): Any {
        // Kind 0 ignores its first argument and always returns Unit after the load-error handler
        // runs.
        if (kind == 0) {
            val error = second as Throwable?
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            error.toString()
            RemoteViewsLoader.onLoadError()
            return Unit
        }
        // The result is true only for a non-null item that equals the holder's last entry while
        // the flag is not true; a null flag counts as not true.
        val item = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.zz5z2?
        val flag = second as Boolean?
        return item != null &&
                item == (payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5z).zz5z2.last() &&
                flag != true
    }

}
