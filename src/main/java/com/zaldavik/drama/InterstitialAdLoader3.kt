/*
 * The class combines several roles chosen by an integer mode: building a loader from the registry,
 * passing values through unchanged in transcode, parsing a response body as a double, and keeping
 * nothing in the cache. loadInterstitialAd dispatches a request analytics event and then suspends
 * until the ad listener resumes it. The companion gathers lowercase texts from views, tests them
 * against keyword lists, builds and places a small label view, and encodes protocol names as
 * length-prefixed bytes. Many methods check CrashReporter.crashingObjects first and return null or
 * false once their owner has recorded a throwable.
 */
package com.zaldavik.drama

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.ss.ttvideoengine.SeekCompletionListener
import com.thinkup.interstitial.api.TUInterstitial
import java.io.EOFException
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine

class InterstitialAdLoader3(@JvmField val mode: Int) : BodyConverter2<Any?, Any>, ClassConverter, Converter2, CacheStore, SeekCompletionListener {
    override fun build(registry: LoaderRegistry): Loader3 {
        // Modes 0, 1 and 3, and every other mode except 6, get a UriDescriptorLoader over the
        // registry's Uri-to-ParcelFileDescriptor loader; only mode 6 gets VariantLoader(1).
        return when (mode) {
            0, 1, 3 -> UriDescriptorLoader(registry.getModelLoader(Uri::class.java, ParcelFileDescriptor::class.java), 0)
            6 -> VariantLoader(1)
            else -> {
                UriDescriptorLoader(registry.getModelLoader(Uri::class.java, ParcelFileDescriptor::class.java), 0)
            }
        }
    }

    override fun transcode(value: ValueSource, options: EncodeOptions): ValueSource {
        return value
    }

    override fun convert(value: Any?): Any {
        // Throws ClassCastException if value is not a ResponseBody and NumberFormatException if
        // its text is not a number; a body of "2.5" gives 2.5.
        return (value as ResponseBody).string().toDouble()
    }

    override fun onCompletion(success: Boolean) {
    }

    override fun store(key: CharsetConstants, options: CachePayload) {
    }

    /**
     * Always null, so callers find no cached file for any key.
     */
    override fun fileFor(key: CharsetConstants): File? {
        return null
    }

    /**
     * The caller stays suspended until InterstitialLoadCallback2 resumes the continuation;
     * everything that callback reads is set on it before the listener is attached.
     */
    suspend fun loadInterstitialAd(
        context: Context,
        adUnitId: String,
        placement: String?
    ): BaseKey {
        val response = suspendCoroutine<BaseKey> { continuation ->
            val interstitial = TUInterstitial(context, adUnitId)
            val requestTime = System.currentTimeMillis()
            val loadedFlag = AtomicBoolean(false)
            if (placement == null) {
                StringDecoder.xorDecode(ByteArray(0), LoaderKeys.key)
            }
            val format = AdType.INTERSTITIAL.code
            val stage = LoadStage.REQUEST.code
            val event = AnalyticsEvent(StringDecoder.xorDecode(ByteArray(0), AdKeys.key))
            event.params[EventKeys.AD_UNIT_ID] = adUnitId
            event.params[EventKeys.AD_FORMAT] = format
            event.params[EventKeys.LOAD_STAGE] = stage
            // The event carries the unit id, the interstitial format code and the request stage,
            // and it is sent before loading starts.
            AppRuntimeUtils.dispatchEvent(event)
            val callback = InterstitialLoadCallback2()
            callback.loadedFlag = loadedFlag
            callback.requestTimeMillis = requestTime
            callback.interstitial = interstitial
            callback.adUnitId = adUnitId
            callback.placement = placement
            callback.continuation = continuation
            // The listener is attached before load() so that no callback produced by the load can
            // be missed.
            interstitial.setAdListener(callback)
            interstitial.load()
        }
        StringDecoder.xorDecode(ByteArray(0), LoaderKeys.key)
        return response
    }

    /**
     * Walks the view tree depth-first: an EditText contributes nothing, another TextView
     * contributes its lowercased text when that text has 1 to 99 characters, and any other view
     * contributes its children's texts in order. Returns null when this instance is in
     * crashingObjects or after a throwable has been reported.
     */
    fun collectTextsRecursive(view: View): ArrayList<String>? {
        if (CrashReporter.crashingObjects.contains(this)) {
            return null
        }
        try {
            val texts = ArrayList<String>()
            // EditText must be tested before TextView because EditText is a TextView subclass;
            // swapping the branches would collect typed input.
            when (view) {
                is EditText -> return texts
                is TextView -> {
                    val text = view.text.toString()
                    if (text.length > 0 && text.length < 100) {
                        texts.add(text.lowercase(Locale.getDefault()))
                    }
                }

                else -> {
                    for (child in ListenerAccessor.childrenOf(view)) {
                       // If a child's call returns null, the !! throws, the catch below reports
                       // it, and the whole walk returns null.
                       texts.addAll(collectTextsRecursive(child as View)!!)
                    }
                }
            }
            return texts
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(this, e)
            return null
        }
    }

   /**
    * Shared instances for modes 0, 2, 4 and 5; DEFAULT_MODE also acts as the crash-tracking owner
    * in containsAnyMatch.
    */
   companion object{
        @JvmField
        val DEFAULT_MODE = InterstitialAdLoader3(0)
        @JvmField
        val MODE_TWO = InterstitialAdLoader3(2)
        @JvmField
        val MODE_FOUR = InterstitialAdLoader3(4)
        @JvmField
        val MODE_FIVE = InterstitialAdLoader3(5)

        @JvmStatic
        fun containsAnyMatch(primary: ArrayList<String>, extras: ArrayList<String>): Boolean {
            if (!CrashReporter.crashingObjects.contains(InterstitialAdLoader3::class.java)) {
                try {
                    for (sourceText in primary) {
                        val owner = DEFAULT_MODE
                        if (CrashReporter.crashingObjects.contains(owner)) {
                            continue
                        }
                        try {
                            for (target in extras) {
                                if (sourceText.contains(target)) {
                                    return true
                                }
                            }
                        } catch (e: Throwable) {
                            // An error while scanning one primary text is reported under
                            // DEFAULT_MODE, and the loop moves on to the next text.
                            CrashReporter.handleThrowable(owner, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashReporter.handleThrowable(InterstitialAdLoader3::class.java, e)
                    return false
                }
            }
            return false
        }

        @JvmStatic
        fun createLabelView(context: Context, style: AdStyle, backgroundRes: Int): AppCompatTextView {
            // The lookup result is not used; any failure is ignored.
            runCatching { AppContextProvider.getConfig() }
            when (style.ordinal) {
                0, 1 -> Unit
                else -> throw NoWhenBranchMatchedException()
            }
            val tv = AppCompatTextView(context).apply {
                text = StringDecoder.xorDecode(ByteArray(0), AdKeys.key)
                textSize = 12f
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                setBackgroundResource(backgroundRes)
            }
            return tv
        }

        @JvmStatic
        fun collectViewTexts(view: View): ArrayList<String>? {
            if (CrashReporter.crashingObjects.contains(InterstitialAdLoader3::class.java)) {
                return null
            }
            try {
                val rawTexts = ArrayList<String>().apply {
                    add(ListenerAccessor.textOf(view))
                    view.tag?.toString()?.let { add(it) }
                    view.contentDescription?.toString()?.let { add(it) }
                    try {
                        if (view.id != View.NO_ID) {
                            // getResourceName returns "package:type/entry", so splitting on "/"
                            // gives two parts and the second is kept; "app:id/close_button" yields
                            // "close_button". A missing resource is skipped.
                            view.resources
                                .getResourceName(view.id)
                                .split("/".toRegex())
                                .toTypedArray()
                                .takeIf { it.size == 2 }
                                ?.get(1)
                                ?.let { add(it) }
                        }
                    } catch (_: Resources.NotFoundException) {
                    }
                }
                // Texts of exactly 100 characters are kept here, while collectTextsRecursive keeps
                // only texts under 100.
                return ArrayList(rawTexts.filter { it.isNotEmpty() && it.length <= 100 }.map { it.lowercase(Locale.getDefault()) })
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(InterstitialAdLoader3::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.resources.displayMetrics
            ).toInt()

@JvmStatic
@Throws(EOFException::class)
fun encodeProtocols(list: List<HttpProtocol>): ByteArray {
        val byteString2 = SinkBuffer()
        for (protocol in protocolCodes(list)) {
            byteString2.writeByte(protocol.length)
            byteString2.writeUtf8(0, protocol.length, protocol)
        }
        return byteString2.readByteArray(byteString2.size)
    }

    @JvmStatic
    fun protocolCodes(list: List<HttpProtocol>): ArrayList<String> {
        // HTTP_1_0 is always dropped, and the remaining protocols keep their order.
        val protocolsList = list.filterNot { it == HttpProtocol.HTTP_1_0 }.toList()
        val byteString = ArrayList<String>(protocolsList.size)
        for (protocol in protocolsList) {
            byteString.add(protocol.protocol)
        }
        return byteString
    }

        @JvmStatic
        fun isDalvikVm(): Boolean = "Dalvik" == System.getProperty("java.vm.name")

        @JvmStatic
        fun addBadgeToGroup(group: ViewGroup, labelTextView: AppCompatTextView) {
            (labelTextView.parent as? ViewGroup)?.removeView(labelTextView)
            val context = group.context
            val margin = 8f.let { dp ->
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp,
                    context.resources.displayMetrics
                ).toInt()
            }
            val labelParams = ViewGroup.MarginLayoutParams(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    28f,
                    context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    context.resources.displayMetrics
                ).toInt()
            ).apply {
                marginStart = margin
                topMargin = margin
            }
            group.addView(labelTextView, labelParams)
        }

        @JvmStatic
        fun isVisibleFor(config: ExposureConfig, inForeground: Boolean, loaded: Boolean, enabled: Boolean): Boolean {
            return when (config) {
                ExposureConfig.NONE        -> enabled
                ExposureConfig.VALID       -> true
                ExposureConfig.STRICT      -> true
                ExposureConfig.PRELOAD ->
                    if (inForeground) {
                        loaded && enabled
                    } else {
                        true
                    }
            }
        }

    }
}
