// Parts of EntryDao moved here unchanged, out of the build: nothing in the app reaches them and their classes are
// missing. The image-request helpers (buildOptions, isHardwareConfigAllowed, errorResult, decodeAnimated) need the
// image loader's ImageLoadRequest/ImageErrorResult/ViewImageTarget/DecoderSettings/DrawableHolder/
// HeaderDecodedListener; the constructor of kind 13 needs BridgeContext/Metadata2; the HTTP callback of the other
// kinds (TimedCallExecutor's request) needs BidResponseHandler/ExecutorProvider/ParsedResult and a bridge with
// parseResponse (AdWebBridge has none).
package com.zaldavik.drama

import alrodor.conskres.healothe.sanctioti.domnclud.emeranc.Devotoung_Impl
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import androidx.room.util.performSuspending
import androidx.room.util.appendPlaceholders
import androidx.viewbinding.ViewBinding
import com.thinkup.core.api.AdError
import com.thinkup.core.api.TUAdInfo
import com.thinkup.rewardvideo.api.TURewardVideoListener
import java.io.IOException
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

class EntryDaoInternals(val kind: Int, var primary: Any?, var secondary: Any?) {

    constructor(context: BridgeContext, metadata: Metadata2, s: String) : this(13, metadata, context)

    fun buildOptions(request: ImageLoadRequest, size: Size2): DecodeOptions {
        val config = if (!request.transformations.isEmpty() &&
            !BitmapConfigs.validConfigs.contains(request.bitmapConfig) ||
            !isHardwareConfigAllowed(request, request.bitmapConfig)
        ) {
            Bitmap.Config.ARGB_8888
        } else {
            request.bitmapConfig
        }
        val networkPolicy = if ((secondary as NetworkStatusHolder).isOnline) request.networkCachePolicy else 4
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        val scale = if (size.width != UnspecifiedDimension && size.height != UnspecifiedDimension) {
            request.scale
        } else {
            2
        }
        return DecodeOptions(
            request.context,
            config,
            null,
            size,
            scale,
            ImageRequests.allowsInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            null,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            networkPolicy
        )
    }

    fun onFailure(p0: Call3, p1: IOException) {
        val handler = secondary as BidResponseHandler
        val runnable = ActionRunnable6(primary as AdWebBridge, p1, false, 29)
        val executorProvider = handler.secondary as ExecutorProvider
        executorProvider.executor().execute(runnable)
    }

    fun onResponse(p0: Call3, p1: BridgeResponse) {
        val body = p1.body
        val executorProvider = (secondary as BidResponseHandler).secondary as ExecutorProvider
        val bridge = primary as AdWebBridge
        try {
            if (p0.isCanceled) {
                val error = IOException("Canceled!")
                executorProvider.executor().execute(ActionRunnable6(bridge, error, false, 29))
                return
            }
            if (p1.isSuccessful()) {
                val parsed = bridge.parseResponse(p1)
                executorProvider.executor().execute(ParsedResult(bridge, parsed))
            } else {
                val failure = IOException(
                    "request failed , reponse's code is : " + p1.code
                )
                executorProvider.executor().execute(ActionRunnable6(bridge, failure, false, 29))
            }
        } catch (e: Exception) {
            executorProvider.executor().execute(ActionRunnable6(bridge, e, false, 29))
        } finally {
            body?.close()
        }

    }

    companion object {
        @JvmStatic
        fun isHardwareConfigAllowed(request: ImageLoadRequest, config: Bitmap.Config): Boolean {
            if (config == Bitmap.Config.HARDWARE) {
                if (request.allowHardware) {
                    val target = request.target
                    if (target !is ViewImageTarget) {
                        return true
                    }
                    val view = target.getView()
                    if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        @JvmStatic
        fun errorResult(request: ImageLoadRequest, e: Throwable): ImageErrorResult {
            return ImageErrorResult(null, request, e)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(
            source: ImageDecoder.Source,
            i: Int,
            i1: Int,
            settings: DecoderSettings
        ): DrawableHolder {
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, HeaderDecodedListener(i, i1, settings))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return DrawableHolder(drawable, 0)
        }
    }
}
