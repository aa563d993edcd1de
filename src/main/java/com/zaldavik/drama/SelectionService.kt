// isSlashTerminated reads okio's internal Path.bytes and ByteString.data.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import com.thinkup.banner.api.TUBannerView
import com.thinkup.core.api.TUAdInfo
import com.thinkup.splashad.api.TUSplashAd
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap
import kotlin.coroutines.suspendCoroutine
import okio.ByteString

/**
 * Implements Lifecycle2 and Converter2. The companion holds the static ad-event reporters and the
 * URL and query helpers. The instance members build a model loader, install a pipeline
 * interceptor, load banner and splash ads as suspend calls, report candidate batches and hand out
 * the shared AdapterHookSpec.
 */
class SelectionService : Lifecycle2, Converter2 {
    companion object {
        /**
         * defaultTracker, bannerTracker, splashTracker and nativeTracker are four distinct
         * instances, created eagerly when the companion is first touched, and none of them is the
         * one that getInstance returns.
         */
        @JvmField
        val defaultTracker: SelectionService = SelectionService()
        @JvmField
        val bannerTracker: SelectionService = SelectionService()
        @JvmField
        val splashTracker: SelectionService = SelectionService()
        @JvmField
        val nativeTracker: SelectionService = SelectionService()
        /**
         * Stays null until getInstance fills it in lazily. Code that reads the field directly can
         * see null before that first call.
         */
        @JvmField
        var instance: SelectionService? = null

        @JvmStatic
        fun reportAdFailed(holder: TrackedAdController, tuAdInfo: TUAdInfo?) {
            // The decoded string names the event and is also the fallback ad unit id.
            val xorDecode = StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey)

            val event = AnalyticsEvent(xorDecode)
                .put(ParamKeys.PLACEMENT, holder.getPlacement())

            (event.params as MutableMap<Any?, Any?>).apply {
                // Writes into the params map directly so that the value may be the non-null
                // fallback when the holder has no ad unit id.
                put(ParamKeys.AD_UNIT_ID, holder.getAdUnitId() ?: xorDecode)
            }

            event.put(ParamKeys.AD_TYPE, holder.getAdType().code)

            (event.params as MutableMap<Any?, Any?>).apply {
                put(ParamKeys.SOURCE_TYPE, holder.getSourceType().code)
            }

            // EXTRAS carries whatever resolveAdType returns for this holder and SDK info object.
            event.put(ParamKeys.EXTRAS, resolveAdType(holder, tuAdInfo))

            // Only PRIMARY-source holders copy one entry from their extras into the event. It is
            // copied only when it is present, is a String and is non-empty, and it is stored under
            // a second decoded key.
            if (holder.getSourceType() == AdSourceType.PRIMARY) {
                // Any Throwable raised while reading extras is swallowed, so the event is still
                // dispatched with the fields set so far.
                try {
                    holder.extras.let { extras ->
                        if (!extras.isEmpty()) {
                            val key = StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey)

                            val value = StringDecoder.xorDecode(
                                ByteArray(0),
                                CipherKeysC.payloadKey
                            )

                            extras[key]?.let { rawValue ->
                                (rawValue as? String)?.takeIf { it.isNotEmpty() }?.let {
                                    (event.params as MutableMap<in String?, Any?>).put(
                                        value,
                                        it
                                    )
                                }
                            }
                        }
                    }
                } catch (ignored: Throwable) {}
            }

            AppRuntimeUtils.dispatchEvent(event)
        }

        @JvmStatic
        fun reportAdEvent(holder: TrackedAdController, tuAdInfo: Any?) {

            // The decoded string is both the event name and the fallback ad unit id.
            val root = StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey)

            val placement = AnalyticsEvent(root)
                .put(ParamKeys.PLACEMENT, holder.getPlacement())

            (placement.params as MutableMap<Any?, Any?>).apply {
                put(ParamKeys.AD_UNIT_ID, holder.getAdUnitId() ?: root)
            }

            placement.put(ParamKeys.AD_TYPE, holder.getAdType().code)

            (placement.params as MutableMap<Any?, Any?>).apply {
                put(ParamKeys.SOURCE_TYPE, holder.getSourceType().code)
            }

            placement.put(ParamKeys.EXTRAS, resolveAdType(holder, tuAdInfo))

            AppRuntimeUtils.dispatchEvent(placement)
        }

        @JvmStatic
        fun urlDecode(
            input: String,
            pos: Int = 0,
            limit: Int = input.length,
            plusIsSpace: Boolean = false,
        ): String {
            // Scans until the first '%' or, when plusIsSpace is set, the first '+'. If neither
            // appears, no buffer is allocated and the plain substring is returned.
            for (startPos in pos until limit) {
                val ch = input[startPos]
                if (ch == '%' || (ch == '+' && plusIsSpace)) {
                    // On the slow path the prefix before the first escape is copied as is, and
                    // decoding continues from there to limit.
                    val sink = SinkBuffer()
                    sink.writeUtf8Range(pos, startPos, input)
                    var i = startPos
                    while (i < limit) {
                        val cp = input.codePointAt(i)
                        // A '%' is decoded only when two hex digits follow it, where -1 from
                        // Util2.hexValue means not a hex digit. Otherwise the '%' is written
                        // literally. Example: "a%20b" gives 'a', then byte (2 shl 4) + 0 = 0x20,
                        // which is a space, then 'b', so the result is "a b".
                        if (cp == '%'.code && i + 2 < limit) {
                            val d1 = Util2.hexValue(input[i + 1])
                            val d2 = Util2.hexValue(input[i + 2])
                            if (d1 != -1 && d2 != -1) {
                                sink.writeByte((d1 shl 4) + d2)
                                // Skips the '%' plus its two hex digits.
                                i += Character.charCount(cp) + 2
                                continue
                            }
                        } else if (cp == '+'.code && plusIsSpace) {
                            sink.writeByte(' '.code)
                            i += 1
                            continue
                        }
                        // Any other code point is written back as UTF-8. charCount moves past both
                        // halves of a surrogate pair.
                        sink.writeUtf8CodePoint(cp)
                        i += Character.charCount(cp)
                    }
                    return sink.readUtf8()
                }
            }
            return input.substring(pos, limit)
        }

        @JvmStatic
        fun buildTrackingBundle(chain: ChainInfo?, view: View, rootView: View): Bundle {

            val bundle = Bundle()

            // A null chain yields an empty Bundle.
            chain ?: return bundle

            (chain.entries as List<NamedPathSpec>).forEach { g ->
                val value = g.value
                val name = g.name

                // A non-empty literal value takes precedence over path matching.
                if (!value.isNullOrEmpty()) {
                    bundle.putString(name, g.value)
                } else if (g.paths.size > 0) {
                    val matches =
                        if (g.pathType == "relative") {
                            KeyMapper.matchViews(rootView, g.paths as List<ElementDescriptor>, 0, -1, rootView.javaClass.simpleName)
                        } else {
                            KeyMapper.matchViews(view, g.paths as List<ElementDescriptor>, 0, -1, view.javaClass.simpleName)
                        }

                    // Only the first match with non-empty text is used.
                    for (match in matches) {
                        // Matches that carry no view are skipped.
                        if (match.getView() == null) {
                            continue
                        }

                        val viewText = ListenerAccessor.textOf(match.getView())

                        if (viewText.isNotEmpty()) {
                            bundle.putString(name, viewText)
                            break
                        }
                    }
                }
            }

            return bundle
        }

        @JvmStatic
        fun parseQueryPairs(query: String): ArrayList<String?> {
            val result = ArrayList<String?>()
            var pos = 0
            // The loop uses <= so that a trailing '&' or an empty query still produces one final,
            // possibly empty, segment.
            while (pos <= query.length) {
                var ampersandOffset = query.indexOf('&', pos)
                if (ampersandOffset == -1) {
                    ampersandOffset = query.length
                }
                val equalsOffset = query.indexOf('=', pos)
                // An '=' counts only if it comes before this segment's '&'. For "a&b=2" the first
                // segment becomes ("a", null) and does not borrow the later '='.
                if (equalsOffset != -1 && equalsOffset <= ampersandOffset) {
                    result.add(query.substring(pos, equalsOffset))
                    result.add(query.substring(equalsOffset + 1, ampersandOffset))
                } else {
                    result.add(query.substring(pos, ampersandOffset))
                    result.add(null)
                }
                // Moves past the '&'. After the last segment, pos becomes length + 1 and the loop
                // ends.
                pos = ampersandOffset + 1
            }
            return result
        }

        @JvmStatic
        fun resolveAdType(holder: TrackedAdController, sdkObject: Any?): String {

            holder.getSourceType().let { source ->

                val adapterReference = DeferredRegistry.registry[source]

                if (adapterReference != null) {

                    // Casts the holder to AdHolder, so a TrackedAdController that is not an
                    // AdHolder throws ClassCastException here.
                    val code = adapterReference.getSdkVersion(holder as AdHolder, sdkObject)

                    if (code != null) {

                        return code

                    }

                }

            }

            return StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey)
        }

        @JvmStatic
        fun reportAdWithExtras(holder: TrackedAdController, adError: SspAdErrors) {

            val code = StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey)

            val event = AnalyticsEvent(code)

            event.put(ParamKeys.PLACEMENT, holder.getPlacement())

            (event.params as MutableMap<Any?, Any?>).apply {
                put(ParamKeys.AD_UNIT_ID, holder.getAdUnitId() ?: code)
            }

            event.put(
                ParamKeys.AD_TYPE,
                holder.getAdType().code
            )

            (event.params as MutableMap<Any?, Any?>).apply {
                put(ParamKeys.SOURCE_TYPE, holder.getSourceType().code)
            }

            event.put(ParamKeys.EXTRAS, resolveAdType(holder, null))

            (event.params as MutableMap<Any?, Any?>).apply {
                put(ParamKeys.ERROR_CODE, adError.errorCode)
                put(ParamKeys.ERROR_MESSAGE, adError.message)
            }

            AppRuntimeUtils.dispatchEvent(event)
        }

        @JvmStatic
        fun reportAdShown(holder: TrackedAdController, tuAdInfo: TUAdInfo?) {
            val xorDecode = StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey)

            val cs = AnalyticsEvent(xorDecode)
                .put(ParamKeys.PLACEMENT, holder.getPlacement())

            (cs.params as MutableMap<Any?, Any?>).apply {
                put(ParamKeys.AD_UNIT_ID, holder.getAdUnitId() ?: xorDecode)
            }

            cs.put(ParamKeys.AD_TYPE, holder.getAdType().code)

            (cs.params as MutableMap<Any?, Any?>).apply {
                put(ParamKeys.SOURCE_TYPE, holder.getSourceType().code)
            }

            cs.put(ParamKeys.EXTRAS, resolveAdType(holder, tuAdInfo))

            // Exceptions from the extras lookup are swallowed so that the shown event is always
            // dispatched.
            if (holder.getSourceType() == AdSourceType.PRIMARY) {
                try {
                    holder.extras.let { extras ->
                        if (!extras.isEmpty()) {
                            val key = StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey)

                            val value = StringDecoder.xorDecode(
                                ByteArray(0),
                                CipherKeysC.payloadKey
                            )

                            extras[key]?.let { rawValue ->
                                (rawValue as? String)?.takeIf { it.isNotEmpty() }?.let {
                                    (cs.params as MutableMap<in String?, Any?>).put(
                                        value,
                                        it
                                    )
                                }
                            }
                        }
                    }
                } catch (ignored: Throwable) {}
            }

            AppRuntimeUtils.dispatchEvent(cs)
        }

        @JvmStatic
        fun reportAdError(holder: TrackedAdController?, adType: Int, adUnitId: String?) {

            val xorDecode = StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey)

            val cs = AnalyticsEvent(xorDecode)

            (cs.params as MutableMap<Any?, Any?>).apply {
                if (holder != null) {
                    val code = ParamKeys.PLACEMENT

                    val placement = holder.getPlacement()

                    cs.put(code, placement)

                    cs.put(ParamKeys.AD_TYPE, holder.getAdType().code)

                    // The ad unit id falls back first to the holder's request id and then to the
                    // decoded event name.
                    put(
                        ParamKeys.AD_UNIT_ID,
                        holder.getAdUnitId()
                            ?: holder.getRequestId()
                            ?: xorDecode
                    )

                    put(ParamKeys.SOURCE_TYPE, holder.getSourceType().code)

                    val key = StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey)
                    // Stores true under a decoded key when a holder was supplied, and false on the
                    // else branch, so the two cases can be told apart.
                    put(key, true)
                } else {
                    // Without a holder, placement is empty and the type and unit id come from the
                    // arguments. adUnitId may be null here.
                    cs.put(ParamKeys.PLACEMENT, "")

                    cs.put(ParamKeys.AD_TYPE, adType)

                    put(ParamKeys.AD_UNIT_ID, adUnitId)

                    val key = StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey)
                    put(key, false)
                }
            }

            AppRuntimeUtils.dispatchEvent(cs)
        }

        @JvmStatic
        fun reportAdLoaded(holder: TrackedAdController, tuAdInfo: TUAdInfo?) {
            val xorDecode = StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey)

            val cs = AnalyticsEvent(xorDecode)
                .put(ParamKeys.PLACEMENT, holder.getPlacement())
                .put(ParamKeys.AD_TYPE, holder.getAdType().code)

            (cs.params as MutableMap<Any?, Any?>).apply {
                put(ParamKeys.SOURCE_TYPE, holder.getSourceType().code)
            }

            cs.put(ParamKeys.EXTRAS, resolveAdType(holder, tuAdInfo))

            (cs.params as MutableMap<Any?, Any?>).apply {
                put(ParamKeys.TIMEOUT_MILLIS, holder.getTimeoutMillis())
                put(ParamKeys.PRIORITY, holder.getPriceFloor())
            }

            // Copies the same PRIMARY-only extras entry as reportAdFailed, and swallows failures
            // in the same way.
            if (holder.getSourceType() == AdSourceType.PRIMARY) {
                try {
                    holder.extras.let { extras ->
                        if (!extras.isEmpty()) {
                            val key = StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey)

                            val value = StringDecoder.xorDecode(
                                ByteArray(0),
                                CipherKeysC.payloadKey
                            )

                            extras[key]?.let { rawValue ->
                                (rawValue as? String)?.takeIf { it.isNotEmpty() }?.let {
                                    (cs.params as MutableMap<in String?, Any?>).put(
                                        value,
                                        it
                                    )
                                }
                            }

                        }
                    }
                } catch (ignored: Throwable) {}
            }

            AppRuntimeUtils.dispatchEvent(cs)
        }

        @JvmStatic
        fun isSlashTerminated(b: AppConstants): Boolean {
            var nameBytes = b.bytes
            var index = nameBytes.indexOf(ContextContinuation2.primarySeparator.data)
            if (index == -1) {
                index = nameBytes.indexOf(ContextContinuation2.secondarySeparator.data)
            }
            if (index != -1) {
                nameBytes = nameBytes.substring(index + 1)
            } else if (b.volumeLetter != null && nameBytes.size == 2) {
                nameBytes = ByteString.EMPTY
            }

            return !nameBytes.utf8().isBlank()
        }

        @JvmStatic
        fun isPercentEncoded(input: String, pos: Int, limit: Int): Boolean {
            val end = pos + 2
            return end < limit && input[pos] == '%' && Util2.hexValue(input[pos + 1]) != -1 && Util2.hexValue(input[end]) != -1
        }

        @JvmStatic
        fun urlEncode(
            input: String,
            encodeSet: String,
            pos: Int = 0,
            limit: Int = input.length,
            alreadyEncoded: Boolean = false,
            strict: Boolean = false,
            plusIsSpace: Boolean = false,
            unicodeAllowed: Boolean = false,
        ): String {

            var i = pos
            while (i < limit) {
                val codePoint = input.codePointAt(i)
                // The trigger test matches control characters, DEL, non-ASCII when unicodeAllowed
                // is false, chars in encodeSet, '+' under plusIsSpace, and '%'. A '%' is skipped
                // only when alreadyEncoded is set and, in strict mode, it begins a valid escape.
                if (codePoint < 0x20 ||
                    codePoint == 0x7f ||
                    (codePoint >= 0x80 && !unicodeAllowed) ||
                    encodeSet.contains(codePoint.toChar()) ||
                    (codePoint == '%'.code && (!alreadyEncoded || (strict && !isPercentEncoded(
                        input,
                        i,
                        limit
                    )))) ||
                    (codePoint == '+'.code && plusIsSpace)
                ) {
                    val out = SinkBuffer()
                    // Text before the first trigger is copied verbatim.
                    out.writeUtf8Range(pos, i, input)

                    var utf8Buffer: SinkBuffer? = null
                    var j = i
                    while (j < limit) {
                        val uch = input.codePointAt(j)

                        // When alreadyEncoded is set, tab, newline, form feed and carriage return
                        // are dropped instead of encoded. They still trip the first scan because
                        // they are below 0x20.
                        if (!alreadyEncoded || uch != '\t'.code && uch != '\n'.code && uch != 0x0c && uch != '\r'.code) {
                            if (uch == '+'.code && plusIsSpace) {
                                // Under plusIsSpace, '+' is kept as is for already-encoded input
                                // and becomes "%2B" otherwise.
                                val plusText = if (alreadyEncoded) "+" else "%2B"
                                out.writeUtf8Range(0, plusText.length, plusText)
                            } else if (uch < 0x20 ||
                                uch == 0x7f ||
                                (uch >= 0x80 && !unicodeAllowed) ||
                                encodeSet.contains(uch.toChar()) ||
                                (uch == '%'.code && (!alreadyEncoded || (strict && !isPercentEncoded(
                                    input,
                                    j,
                                    limit
                                ))))
                            ) {
                                // The scratch buffer is created once and drained for each code
                                // point, so it never holds bytes from an earlier character.
                                if (utf8Buffer == null) utf8Buffer = SinkBuffer()
                                utf8Buffer.writeUtf8CodePoint(uch)
                                while (!utf8Buffer.exhausted()) {
                                    val byteValue = utf8Buffer.readByte()
                                    out.writeByte('%'.code)
                                    val hexDigits = HexTable.digits
                                    // Each byte becomes '%' followed by the HexTable.digits
                                    // entries for its high nibble, then its low nibble. Example:
                                    // 'é' encodes in UTF-8 as 0xC3 0xA9, which writes entries 12
                                    // and 3, then 10 and 9.
                                    out.writeByte(hexDigits[(byteValue.toInt() and 0xff) shr 4 and 0xf].code)
                                    out.writeByte(hexDigits[byteValue.toInt() and 0xf].code)
                                }
                            } else {
                                out.writeUtf8CodePoint(uch)
                            }
                        }
                        j += Character.charCount(uch)
                    }
                    return out.readUtf8()
                }
                i += Character.charCount(codePoint)
            }

            return input.substring(pos, limit)
        }

        @JvmStatic
        fun reportAdClick(holder: TrackedAdController, obj: Any? = null) {
            val xorDecode = StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey)

            val cs = AnalyticsEvent(xorDecode)
                .put(ParamKeys.PLACEMENT, holder.getPlacement())

            (cs.params as MutableMap<Any?, Any?>).apply {
                put(ParamKeys.AD_UNIT_ID, holder.getAdUnitId() ?: xorDecode)
            }

            cs.put(ParamKeys.AD_TYPE, holder.getAdType().code)

            (cs.params as MutableMap<Any?, Any?>).apply {
                put(ParamKeys.SOURCE_TYPE, holder.getSourceType().code)
            }

            cs.put(ParamKeys.EXTRAS, resolveAdType(holder, obj))

            AppRuntimeUtils.dispatchEvent(cs)
        }

        @JvmStatic
        fun reportStatus(placement: String, adUnitId: String, adType: Int, sourceType: Int, error: SspAdErrors) {
            val cs =
                AnalyticsEvent(StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey))
                    .put(ParamKeys.PLACEMENT, placement)

            (cs.params as MutableMap<Any?, Any?>).apply {
                put(ParamKeys.AD_UNIT_ID, adUnitId)
            }

            cs.put(ParamKeys.AD_TYPE, adType)

            (cs.params as MutableMap<Any?, Any?>).apply {
                put(ParamKeys.SOURCE_TYPE, sourceType)
                put(ParamKeys.ERROR_CODE, error.errorCode)
                put(ParamKeys.ERROR_MESSAGE, error.message)
            }

            AppRuntimeUtils.dispatchEvent(cs)
        }

        @JvmStatic
        fun getInstance(): SelectionService {
            // Uses double-checked creation. The outer check avoids locking once instance is set,
            // and the inner check stops two racing callers from each creating one.
            if (instance == null) {
                synchronized(SelectionService::class.java) {
                    if (instance == null) {
                        instance = SelectionService()
                    }
                }
            }
            return instance!!
        }

        // The list holds name/value pairs; a null value writes the name alone.
        @JvmStatic
        fun appendQuery(pairs: ArrayList<String?>, builder: StringBuilder) {
            // Expects an even-sized list, as parseQueryPairs produces. With an odd size, pairs[i +
            // 1] throws IndexOutOfBoundsException on the last name. Example: ["a","1","b",null]
            // appends "a=1&b".
            for (i in 0 until pairs.size step 2) {
                val name = pairs[i]
                val value = pairs[i + 1]
                if (i > 0) {
                    builder.append('&')
                }
                builder.append(name)
                if (value != null) {
                    builder.append('=')
                    builder.append(value)
                }
            }
        }
    }

    /**
     * Wraps the registry's StreamModel-to-InputStream loader in a StreamModelLoader, passing 1 as
     * its second argument.
     */
    override fun build(q: LoaderRegistry): Loader3 {
        return StreamModelLoader(
            q.getModelLoader(
                StreamModel::class.java, InputStream::class.java
            ),
            1
        )
    }

    suspend fun loadBannerAd(
        application: Application,
        placement: String,
        adWidth: Int,
        adUnitId: String?
    ): BaseKey {

        // The caller stays suspended until the CachedAdLoader listener resumes the continuation.
        // The BaseKey it resumes with becomes the return value.
        val response: BaseKey = suspendCoroutine { continuation ->

            val adView = TUBannerView(application)

            val startTime = System.currentTimeMillis()

            if (adUnitId == null) {
                StringDecoder.xorDecode(ByteArray(0), AdKeyTable.sharedKey)
            }

            val bannerType = AdType.BANNER.code

            val bannerSource = AdSourceType.SdkVersion.code

            // A request event with placement, BANNER type and the SdkVersion source code is
            // dispatched before loadAd is called.
            val cs =
                AnalyticsEvent(StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey))
                    .put(ParamKeys.PLACEMENT, placement)
                    .put(ParamKeys.AD_TYPE, bannerType)

            (cs.params as MutableMap<Any?, Any?>).apply {
                put(ParamKeys.SOURCE_TYPE, bannerSource)
            }

            AppRuntimeUtils.dispatchEvent(cs)

            adView.setPlacementId(placement)
            // The listener receives the start time, view, placement, unit id and continuation.
            adView.setBannerAdListener(
                CachedAdLoader(
                    startTime,
                    adView,
                    placement,
                    adUnitId,
                    continuation,
                )
            )

            val localExtras = HashMap<String, Any>()

            val widthKey = StringDecoder.xorDecode(ByteArray(0), AdKeyTable.sharedKey)

            localExtras[widthKey] = adWidth

            val heightKey = StringDecoder.xorDecode(ByteArray(0), AdKeyTable.sharedKey)

            // Height is derived from width at a ratio of 6.4 to 1 and truncated. Example: 320
            // gives 50, and 300 gives 46.875, which truncates to 46.
            localExtras[heightKey] = (adWidth / 6.4f).toInt()

            // The local extras must be set before loadAd so the request can carry the width and
            // height.
            adView.setLocalExtra(localExtras)
            adView.loadAd()
        }

        StringDecoder.xorDecode(ByteArray(0), AdKeyTable.sharedKey)

        return response
    }

    override fun install(
        p: ConfigHolder6,
        block: Any
    ) {
        // The block must be a Function2, or this cast throws ClassCastException.
        val function2 = block as Function2<*, *, *>
        val pipeline = p.pipeline
        // Registers the block, wrapped in a SuspendBlock with null and 3, as an interceptor at
        // PhaseKeys.PRIMARY of the holder's pipeline.
        pipeline.addInterceptor(PhaseKeys.PRIMARY, SuspendBlock(function2, null, 3))
    }

    suspend fun loadSplashAd(
        context: Context,
        placement: String,
        adUnitId: String?
    ): BaseKey {

        val response: BaseKey = suspendCoroutine { continuation ->

            val adView = TUSplashAd(context, placement, null)

            val startTime = System.currentTimeMillis()

            if (adUnitId == null) {
                StringDecoder.xorDecode(ByteArray(0), AdKeyTable.sharedKey)
            }

            val splashType = AdType.SPLASH.code

            val splashSource = AdSourceType.SdkVersion.code

            // A request event with placement, SPLASH type and the SdkVersion source code is
            // dispatched before the ad loads.
            val cs =
                AnalyticsEvent(StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey))
                    .put(ParamKeys.PLACEMENT, placement)
                    .put(ParamKeys.AD_TYPE, splashType)

            (cs.params as MutableMap<Any?, Any?>).apply {
                put(ParamKeys.SOURCE_TYPE, splashSource)
            }

            AppRuntimeUtils.dispatchEvent(cs)

            adView.setAdListener(
                CachedAdLoader(
                    startTime,
                    adView,
                    placement,
                    adUnitId,
                    continuation,
                )
            )
            adView.loadAd()
        }

        StringDecoder.xorDecode(ByteArray(0), AdKeyTable.sharedKey)

        return response
    }

    fun reportBatch(
        adType: Int,
        holder: TrackedAdController,
        requestId: String,
        candidates: List<TrackedAdController>
    ) {

        // The header records the winning holder's type, extras, placement, price floor and source,
        // with requestId under a decoded key.
        val cs =
            AnalyticsEvent(StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey)).apply {
                put(ParamKeys.AD_TYPE, adType)
                put(ParamKeys.EXTRAS, resolveAdType(holder, null))
                put(
                    ParamKeys.PLACEMENT,
                    holder.getPlacement()
                )
                (params as MutableMap<Any?, Any?>).apply {
                    put(ParamKeys.PRIORITY, holder.getPriceFloor())
                    put(ParamKeys.SOURCE_TYPE, holder.getSourceType().code)
                    put(StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey), requestId)
                }
            }

        val xorDecode = StringDecoder.xorDecode(ByteArray(0), CipherKeysC.payloadKey)

        // Keeps the highest-priority candidate of each source type.
        val filtered = candidates.groupBy {
            // Example: candidates A (source 1, floor 2.0), B (source 1, floor 3.5) and C (source
            // 2, floor 1.0) give [B, C]. On a tie, maxByOrNull keeps the first one. An empty
            // candidates list yields an empty list.
            it.getSourceType()
        }.mapNotNull { (_, group) ->
            group.maxByOrNull { it.getPriceFloor() }
        }

        (cs.params as MutableMap<in String, Any?>).apply {
            // Each kept candidate becomes a small map of placement, extras, source code and price
            // floor, and the list is stored under a decoded key.
            put(
                xorDecode,
                filtered
                    .map { item ->
                        mapOf(
                            ParamKeys.PLACEMENT to item.getPlacement(),
                            ParamKeys.EXTRAS to resolveAdType(
                                item,
                                null
                            ),
                            StringDecoder.xorDecode(
                                ByteArray(0),
                                CipherKeysC.payloadKey
                            ) to item.getSourceType().code,
                            StringDecoder.xorDecode(
                                ByteArray(0),
                                CipherKeysC.payloadKey
                            ) to item.getPriceFloor()
                        )
                    }
            )
        }

        AppRuntimeUtils.dispatchEvent(cs)
    }

    // Creates the shared AdapterHookSpec on first use; classes already marked as failing are skipped.
    @Synchronized
    fun getPlugin(): AdapterHookSpec? {
        // Every access to sharedInstance is skipped once CrashReporter lists AdapterHookSpec as
        // crashing. In that state, the method returns null.
        var result: AdapterHookSpec? = null
        val current: AdapterHookSpec? =
            if (!CrashReporter.crashingClasses.contains(AdapterHookSpec::class.java)) {
                try {
                    AdapterHookSpec.sharedInstance
                } catch (e: Throwable) {
                    // A throwing read is reported to CrashReporter and treated as an absent
                    // instance.
                    CrashReporter.handleThrowable(AdapterHookSpec::class.java, e)
                    null
                }
            } else {
                null
            }
        if (current == null) {
            // A fresh AdapterHookSpec(0) is stored only if nothing could be read.
            val created = AdapterHookSpec(0)
            if (!CrashReporter.crashingClasses.contains(AdapterHookSpec::class.java)) {
                try {
                    AdapterHookSpec.sharedInstance = created
                } catch (e: Throwable) {
                    CrashReporter.handleThrowable(AdapterHookSpec::class.java, e)
                }
            }
        }
        // The result is re-read from sharedInstance instead of using created, so the caller gets
        // whatever value the shared field now holds.
        if (!CrashReporter.crashingClasses.contains(AdapterHookSpec::class.java)) {
            try {
                result = AdapterHookSpec.sharedInstance
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(AdapterHookSpec::class.java, e)
            }
        }
        return result
    }

}
