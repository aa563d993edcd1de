/*
 * Supplies a WebView bridge base class whose instance methods only adapt callbacks, plus a
 * companion object of static helpers. Each BridgeHandler callback casts its generic view and
 * provider to WebView and Activity and forwards them to one abstract handler, which subclasses
 * implement. The helpers read a ViewPager2's inner RecyclerView by reflection, build DramaSummary
 * records from ParsedConfig, and inspect loaded ad responses. They also delete a directory's
 * contents, write and read nullable Parcelables, and report ad revenue to several analytics sinks
 * gated by remote config. The rest sign parameter maps and encrypt strings with a key derived from
 * the session's signing key and salt.
 */
package com.zaldavik.drama

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.FileNotFoundException
import java.io.IOException
import java.math.BigDecimal
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Currency
import java.util.Locale
import java.util.TreeMap
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio

/**
 * Each override below casts its arguments without checking, so a view that is not a WebView or a
 * provider that is not an Activity throws ClassCastException before any handler runs.
 */
abstract class AdWebBridge : BridgeHandler {

    companion object {
        @JvmStatic
        fun getInstance(): Coiatio {
            return Coiatio.instance
        }

        @JvmStatic
        fun getRecyclerView(viewPager2: ViewPager2): RecyclerView? {
            try {
                val declaredField = ViewPager2::class.java
                    .getDeclaredField(StringDecoder.decode(byteArrayOf(), UiStringKeys.KEY))
                // getDeclaredField also returns non-public fields, but reading one needs this
                // flag. Without it, get throws IllegalAccessException and the method returns null.
                declaredField.isAccessible = true
                return declaredField.get(viewPager2) as RecyclerView
            } catch (e: NoSuchFieldException) {
                ComponentManager.logger
            } catch (e: IllegalAccessException) {
                ComponentManager.logger
            } catch (e: Exception) {
                ComponentManager.logger
            }
            return null
        }

        @JvmStatic
        fun buildAdRecord(dto: ParsedConfig, i: String?): DramaSummary {
            // Three cases: sortOrder 1, sortOrder 2, and any other value (0, negative or unknown)
            // share the last branch.
            val prefix = when (dto.sortOrder) {
                1 -> StringDecoder.decode(byteArrayOf(), UiStringKeys.KEY)
                2 -> StringDecoder.decode(byteArrayOf(), UiStringKeys.KEY)
                else -> StringDecoder.decode(byteArrayOf(), UiStringKeys.KEY)
            }
            // For sortOrder 1 the id comes from backgroundUrl, otherwise from hint. A non-numeric
            // or empty value throws NumberFormatException, which becomes 0. For example, sortOrder
            // 2 with hint "123" gives displayNum 123 and id "<prefix>-123"; hint "abc" gives an id
            // ending in "-0".
            val videoId = kotlin.runCatching {
                if (dto.sortOrder == 1) {
                    dto.backgroundUrl.toLong()
                } else {
                    dto.hint.toLong()
                }
            }.getOrElse { 0L }

            // The returned id combines the prefix and the parsed number, so two configs with the
            // same prefix and number produce equal ids.
            return DramaSummary(
                id = "$prefix-$videoId",
                displayNum = videoId,
                coverUrl = dto.coverUrl,
                m3u8Url = "",
                orderLabel = prefix,
                totalSeason = dto.totalSeason,
                name = dto.name,
                intro = dto.intro,
                episode = dto.episode,
                totalSeries = dto.totalSeries,
                tags = dto.tags,
                leftSeries = dto.leftSeries,
                subtitle = dto.subtitle,
                videoUrl = i ?: "",
                reverseOrder = dto.reverseOrder,
                reverseSeries = dto.reverseSeries,
                isNew = dto.isNew,
                isHotStyle = dto.isHotStyle,
                isHotRecommend = dto.isHotRecommend
            )
        }

        @JvmStatic
        fun getAdSourceName(adObj: Any?): String {
            // A null argument gets the same fallback as an object that is not one of the five ad
            // types, or one whose response has no loaded adapter or source name.
            if (adObj == null) {
                return StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)
            }
            val adSourceName = responseInfoOf(adObj)?.loadedAdapterResponseInfo?.adSourceName

            return adSourceName ?: StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)
        }

        @JvmStatic
        fun getMediationAdapterName(adObj: Any?): String {
            return responseInfoOf(adObj)?.mediationAdapterClassName ?: StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)
        }

        /** The AdMob response of a loaded ad object, or null for any other object. */
        @JvmStatic
        fun responseInfoOf(adObj: Any?): ResponseInfo? {
            return when (adObj) {
                is InterstitialAd -> adObj.responseInfo
                is RewardedAd -> adObj.responseInfo
                is AdView -> adObj.responseInfo
                is NativeAd -> adObj.responseInfo
                is AppOpenAd -> adObj.responseInfo
                else -> null
            }
        }

        @JvmStatic
        fun deleteRecursively(fileSystem: CachePolicies, i: AppConstants) {
            val listResult = try {
                fileSystem.listFiles(i)
            } catch (e: FileNotFoundException) {
                return
            }

            // Keep deleting the remaining entries and rethrow the first failure at the end.
            var exception: IOException? = null
            for (childDir in listResult) {
                try {
                    val attributes = fileSystem.getAttributes(childDir)
                    if (attributes.isDirectory) {
                        // The recursion empties a subdirectory before the delete below removes it.
                        // If the recursive call throws, control jumps to the catch, so that
                        // subdirectory is skipped but its siblings are still processed.
                        deleteRecursively(fileSystem, childDir)
                    }
                    fileSystem.delete(childDir)
                } catch (e: IOException) {
                    // Only the first IOException is kept. Later failures are dropped so that one
                    // bad entry does not stop the cleanup.
                    if (exception == null) {
                        exception = e
                    }
                }
            }

            // The first failure is thrown only after every sibling has been tried, so callers see
            // an exception even when most entries were deleted.
            exception?.let { throw it }
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
        }

        @JvmStatic
        fun readParcelable(parcel: Parcel, parcelableCreator: Parcelable.Creator<*>): Any? {
            // Reads the marker written by writeParcelable. A 0 returns null without reading
            // further; any other value lets the creator read the payload from the current
            // position.
            return if (parcel.readInt() == 0) null else parcelableCreator.createFromParcel(parcel)
        }

        @JvmStatic
        fun fillAdParams(
            name: String,
            adPlacement: TrackedAdController,
            adSourceType: AdSourceType,
            adValue: AdValue
        ) {
            // Builds an AnalyticsEvent carrying ad type, source name, format, source type, an
            // optional request id, revenue and currency, then hands it to
            // AppRuntimeUtils.dispatchEvent.
            val event = AnalyticsEvent(name)
            event.put(ParamKeys.adType, adPlacement.getAdType())
            event.put(ParamKeys.adSource, getAdSourceName(adPlacement.getResponse()))
            event.put(ParamKeys.adFormat, getAdType(adPlacement))

            val params = event.params
            params[ParamKeys.sourceType] = adSourceType.name
            // The request id entry is added only when getRequestId returns non-null, so the event
            // may lack that key.
            adPlacement.getRequestId()?.let {
                params[ParamKeys.requestId] = it
            }

            // Divides value micros by 1000 as a float, giving thousandths of a currency unit. For
            // example, 2_500 micros become 2.5.
            val revenueMicros = adValue.getValueMicros().toLong() / 1000.0f
            val formattedRevenue = kotlin.runCatching {
                // Formats the value with a decoded pattern under Locale.ENGLISH, so the decimal
                // separator does not follow the device locale. If formatting throws, a decoded
                // fallback string is stored instead.
                String.format(Locale.ENGLISH, StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY), revenueMicros)
            }.getOrElse { StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY) }

            params[ParamKeys.revenueMicros] = formattedRevenue
            // A null currency code becomes an empty string rather than omitting the key.
            params[ParamKeys.currency] = adValue.getCurrencyCode().orEmpty()
            AppRuntimeUtils.dispatchEvent(event)
        }

        @JvmStatic
        fun getAdType(adPlacement: TrackedAdController): String {
            // Maps the mediation adapter class name to an AdTypes value. Branch keys are decoded
            // on each call and compared in order, and the first equal key wins, so if two keys
            // decode to the same text, the later one never applies.
            val mediationAdapterName = getMediationAdapterName(adPlacement.getResponse())
            return when (mediationAdapterName) {
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.ALPHA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.ALPHA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.BETA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.GAMMA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.DELTA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.DELTA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.GAMMA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.EPSILON.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.ZETA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.ETA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.THETA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.ALPHA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.DELTA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.GAMMA.value()
                // This branch returns a decoded string rather than an AdTypes value.
                AdStringKeys.decode(byteArrayOf()) -> AdStringKeys.decode(byteArrayOf())
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.BETA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.ZETA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.DELTA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.ZETA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.THETA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.IOTA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.EPSILON.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.THETA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.EPSILON.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.KAPPA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.ZETA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.KAPPA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.IOTA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.DELTA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.KAPPA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.ETA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.THETA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.IOTA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.KAPPA.value()
                AdStringKeys.decode(byteArrayOf()) -> AdTypes.BETA.value()
                else -> AdStringKeys.decode(byteArrayOf()).plus(mediationAdapterName)
            }
        }

        @JvmStatic
        fun reportAdRevenue(adPlacement: TrackedAdController, adSourceType: AdSourceType, adValue: AdValue) {
            // An ad with no response reports nothing at all.
            adPlacement.getResponse() ?: return

            // The flag chooses which event name fillAdParams uses. Only the flagged branch also
            // calls AppsFlyerEvents with revenue in currency units and the ad unit id; for
            // example, 1_250_000 micros become 1.25.
            if (RemoteConfigManager.isDangerUserReport()) {
                fillAdParams(StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY), adPlacement, adSourceType, adValue)
                val revenueAmount = adValue.getValueMicros() / 1_000_000.0
                val adNetworkName = getAdSourceName(adPlacement.getResponse())
                AppsFlyerEvents.logBundleEvent(revenueAmount, adNetworkName, adPlacement.getAdUnitId())
            } else {
                fillAdParams(StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY), adPlacement, adSourceType, adValue)
            }

            // Builds a purchase-style bundle with a fresh random UUID per call, so repeated
            // impressions never share that value. The same bundle is then passed to two loggers.
            if (RemoteConfigManager.getConfig().value.storage.purchaseReportEnabled) {
                val adResponseInfo = adPlacement.getResponse()

                Bundle().apply {
                    putString(
                        StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY),
                        StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)
                    )
                    putString(
                        StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY),
                        StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)
                    )
                    putString(StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY), UUID.randomUUID().toString())
                    putInt(StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY), 1)
                    putString(StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY), getAdSourceName(adResponseInfo))

                    val valueMicros = adValue.getValueMicros().toFloat() / 1_000_000
                    val formattedRevenue = kotlin.runCatching {
                        String.format(
                            Locale.ENGLISH,
                            StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY),
                            valueMicros
                        )
                    }.getOrElse { StringDecoder.decode(byteArrayOf(95), AdStringKeys.KEY) }

                    // The formatted text is parsed back into a BigDecimal, so the logged amount
                    // carries the pattern's rounding rather than the raw float.
                    val revenue = BigDecimal(formattedRevenue)
                    val currency = Currency.getInstance(StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY))
                    // Logging is launched in EventDispatcher.scope and this method does not wait
                    // for it to finish.
                    EventDispatcher.scope.launch { logAppsFlyerEvent(revenue, currency, this@apply) }
                    putDouble(StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY), revenue.toDouble())
                    val eventName = StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)
                    EventDispatcher.scope.launch { logAdmobEvent(eventName, this@apply) }
                }
            }

            if (RemoteConfigManager.getConfig().value.storage.impressionReportEnabled) {
                // Converts micros to currency units as a double, for example 3_000 micros to
                // 0.003, and maps the four AdValue precision constants 0–3 to labels. Any other
                // value gets a fallback label.
                val revenue = adValue.getValueMicros() / 1_000_000.0
                val precisionType = when (adValue.getPrecisionType()) {
                    0 -> StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)
                    1 -> StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)
                    2 -> StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)
                    3 -> StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)
                    else -> StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)
                }

                val firebaseParams = Bundle().apply {
                    putDouble(StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY), revenue)
                    putString(
                        StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY),
                        StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)
                    )
                    putString(StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY), precisionType)
                }
                val eventName = StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)
                // Both launches below share the same firebaseParams bundle under two decoded event
                // names.
                EventDispatcher.scope.launch { logFirebaseEvent(eventName, firebaseParams) }

                RemoteConfigManager.getConfig().getRules()
                val secondEventName = StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)
                EventDispatcher.scope.launch { logFirebaseEvent(secondEventName, firebaseParams) }

                // Small revenues are accumulated and reported once the total passes the threshold.
                val totalRevenue = AdRevenuePrefs.accumulatedRevenue + revenue.toFloat()
                // For example, a stored total of 0.004 plus 0.003 gives 0.007, which is kept. A
                // next impression of 0.005 brings the total to 0.012, which is reported and then
                // reset to 0. Float addition means the stored total can drift slightly.
                if (totalRevenue > 0.01f) {
                    val totalParams = Bundle().apply {
                        putDouble(StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY), totalRevenue.toDouble())
                        putString(
                            StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY),
                            StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)
                        )
                    }
                    val totalEventName = StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY)
                    EventDispatcher.scope.launch { logFirebaseEvent(totalEventName, totalParams) }
                    // The reset happens right after the launch, without waiting for the log to
                    // complete.
                    AdRevenuePrefs.accumulatedRevenue = 0f
                } else {
                    AdRevenuePrefs.accumulatedRevenue = totalRevenue
                }
            }

            // Sends revenue in currency units with the AdValue currency code to Adjust, and sets
            // the ad source name from the response as the revenue network.
            if (RemoteConfigManager.getConfig().value.storage.adjustReportEnabled) {
                val adapterName = getAdSourceName(adPlacement.getResponse())
                val adjustAdRevenue = AdjustAdRevenue(StringDecoder.decode(byteArrayOf(), AdStringKeys.KEY))
                adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode())
                adjustAdRevenue.setAdRevenueNetwork(adapterName)
                Adjust.trackAdRevenue(adjustAdRevenue)
            }

            if (RemoteConfigManager.getConfig().value.storage.revenueReportEnabled) {
                // This sink always passes AdSourceType.DEFAULT, whatever adSourceType the caller
                // supplied.
                RevenueEvents.logPurchaseEvents(
                    adPlacement.getAdType(),
                    adPlacement.getAdUnitId(),
                    getAdSourceName(adPlacement.getResponse()),
                    AdSourceType.DEFAULT,
                    adValue.getValueMicros() / 1_000_000.0
                )
            }
        }

        @JvmStatic
        fun sha256Hex(i: String): String {
            return kotlin.runCatching {
                val messageDigest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), CryptoStringKeys.KEY))
                messageDigest.update(i.toByteArray(StandardCharsets.UTF_8))
                messageDigest.digest().joinToString("") { "%02x".format(it) }
            }.getOrDefault("")
        }

        @JvmStatic
        fun signParams(params: LinkedHashMap<String, String>): String {
            val stringBuilder = StringBuilder()
            val sortedParams = TreeMap<String, String>(compareBy<String> { it })
            sortedParams.putAll(params)

            for ((key, value) in sortedParams) {
                if (value.isNotEmpty()) {
                    stringBuilder.append("$key=$value&")
                }
            }

            val s = stringBuilder
                .append(
                    StringDecoder.decode(byteArrayOf(), CryptoStringKeys.KEY)
                        .plus(AppRuntimeUtils.getSessionHolder().salt)
                )
                .toString()
            return sha256Hex(s)
        }

        @JvmStatic
        fun newFragment(type: Int, gravity: Int, u: DramaSummary): ShortPlayDetailFragment2 {
            val fragment = ShortPlayDetailFragment2()
            fragment.arguments = bundleOf(
                StringDecoder.decode(byteArrayOf(), UiStringKeys.KEY) to u.sourceId,
                StringDecoder.decode(byteArrayOf(), UiStringKeys.KEY) to type,
                StringDecoder.decode(byteArrayOf(), UiStringKeys.KEY) to gravity
            )
            ShortPlayDetailFragment2.prepareDetailFragment(fragment, u, type, gravity)
            return fragment
        }

        @JvmStatic
        fun toHashMap(u: DramaSummary): HashMap<String, Any> {
            return hashMapOf(StringDecoder.decode(byteArrayOf(), UiStringKeys.KEY) to u.sourceId)
        }

        // The first 16 hex characters of the digest serve as both cipher key and IV.
        @JvmStatic
        fun getKey(): String {
            // Hashes signingKey plus salt. If hashing fails, the empty result makes substring
            // throw; encrypt and decrypt call this inside runCatching and turn that into an empty
            // string. Sixteen hex characters give 16 key bytes.
            return sha256Hex(
                AppRuntimeUtils.getSessionHolder().signingKey
                    .plus(AppRuntimeUtils.getSessionHolder().salt)
            ).substring(0, 16)
        }

        @JvmStatic
        fun encrypt(i: String): String {
            return kotlin.runCatching {
                val utf8 = StandardCharsets.UTF_8
                val keyBytes = getKey().toByteArray(utf8)
                val secretKey = SecretKeySpec(keyBytes, StringDecoder.decode(byteArrayOf(), CryptoStringKeys.KEY))
                val iv = IvParameterSpec(secretKey.encoded)
                val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), CryptoStringKeys.KEY))
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
                val encrypted = cipher.doFinal(i.toByteArray(utf8))
                Base64.encode(encrypted, Base64.NO_WRAP).toString(Charsets.UTF_8)
            }.getOrDefault("")
        }

        @JvmStatic
        fun decrypt(i: String): String {
            return kotlin.runCatching {
                val utf8 = StandardCharsets.UTF_8
                val keyBytes = getKey().toByteArray(utf8)
                val secretKey = SecretKeySpec(keyBytes, StringDecoder.decode(byteArrayOf(), CryptoStringKeys.KEY))
                val iv = IvParameterSpec(secretKey.encoded)
                val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), CryptoStringKeys.KEY))
                cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
                val decrypted = cipher.doFinal(Base64.decode(i, Base64.NO_WRAP))
                String(decrypted, utf8)
            }.getOrDefault("")
        }

        @JvmField
        val TAG_LEVEL: IntTag = IntTag(24)

        @JvmField
        val TAG_DEPTH: IntTag = IntTag(25)

        @JvmField
        val TAG_ORDER: IntTag = IntTag(26)

        @JvmField
        val TAG_FLAGS: IntTag = IntTag(27)

        /** Logs [name] with [params] to Firebase Analytics. */
        private fun logFirebaseEvent(name: String, params: Bundle) = FirebaseEventLogger.logEvent2(params, name)

        /** Logs a purchase of [amount] in [currency] to the social SDK's app events. */
        private fun logAppsFlyerEvent(amount: BigDecimal, currency: Currency, params: Bundle) =
            ActionRegistry.facebookLogger.value.z2zz(amount, currency, params)

        /** Logs [name] with [params] to the social SDK's app events. */
        private fun logAdmobEvent(name: String, params: Bundle) = ActionRegistry.logEvent(params, name)
    }

    /**
     * Each override only casts and forwards. The pairing is by position, not by name: for example,
     * onJsonViewBound calls handleCall and onJsonViewAttached calls handleEvent.
     */
    override fun onJsonViewBound(data: JSONObject, context: View, provider: Any) {
        this.handleCall(data, context as WebView, provider as Activity)
    }

    /**
     * An EmptyMarker3 is passed where EmptyMarker<JSONObject> is expected, so EmptyMarker3 must be
     * a subtype of it for this to compile.
     */
    override fun onJsonViewBoundWithAd(data: JSONObject, context: View, callback: EmptyMarker3, provider: Any) {
        this.handleRequestWithCallback(data, context as WebView, callback, provider as Activity)
    }

    override fun onJsonWebViewBound(data: JSONObject, context: WebView, provider: Any) {
        this.handleNotify(data, context, provider as Activity)
    }

    override fun onJsonWebViewBoundWithAd(data: JSONObject, context: WebView, callback: BridgeListener, provider: Any) {
        this.handleRequestWithListener(data, context, callback, provider as Activity)
    }

    override fun onJsonViewAttached(data: JSONObject, context: View, provider: Any) {
        this.handleEvent(data, context as WebView, provider as Activity)
    }

    override fun onJsonWebViewUpdated(data: JSONObject, context: WebView, provider: Any) {
        this.handleRequest(data, context, provider as Activity)
    }

    override fun onJsonWebViewAttached(data: JSONObject, context: WebView, provider: Any) {
        this.handleMessage(data, context, provider as Activity)
    }

    /**
     * handleWithCallback accepts a nullable callback, but this path always supplies the non-null
     * one it received.
     */
    override fun onJsonWebViewUpdatedWithAd(data: JSONObject, context: WebView, callback: EmptyMarker3, provider: Any) {
        this.handleWithCallback(data, context, callback, provider as Activity)
    }

    abstract fun handleCall(data: JSONObject, context: WebView, provider: Activity)

    abstract fun handleWithCallback(data: JSONObject, context: WebView, callback: EmptyMarker<JSONObject>?, provider: Activity)

    abstract fun handleNotify(data: JSONObject, context: WebView, provider: Activity)

    abstract fun handleEvent(data: JSONObject, context: WebView, provider: Activity)

    /**
     * Receives bridge exceptions. None of the code here calls it; invoking it is left to
     * implementers or callers.
     */
    abstract fun onBridgeError(exception: Exception)

    abstract fun handleRequest(data: JSONObject, context: WebView, provider: Activity)

    abstract fun onBridgeResult(result: Any)

    abstract fun handleRequestWithListener(data: JSONObject, context: WebView, callback: BridgeListener, provider: Activity)

    @Throws(IOException::class)
    abstract fun parseResponse(response: BridgeResponse): Any?

    abstract fun handleRequestWithCallback(data: JSONObject, context: WebView, callback: EmptyMarker<JSONObject>, provider: Activity)

    abstract fun handleMessage(data: JSONObject, context: WebView, provider: Activity)
}
