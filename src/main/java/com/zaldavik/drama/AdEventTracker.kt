/*
 * Turns ad lifecycle events into parameter maps and reports them. reportAdEvent picks a branch
 * from the ordinal of the AdErrorCode, and most branches just build a LinkedHashMap and pass it to
 * StringUtils.runMapCoroutine with a null second argument. The ordinal-3 branch also turns the
 * entry's ratio into a revenue amount and sends it to Facebook, Firebase, AppsFlyer and Adjust,
 * keeping a running total in PrefsStore2 between calls. The build* helpers only return maps and
 * leave reporting to their callers. The file-private extensions let nullable strings be stored in
 * these non-null maps as empty strings.
 */
package com.zaldavik.drama

import security.risk.config.remote.RiskConfig
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency
import java.util.HashMap
import java.util.Locale
import java.util.UUID

object AdEventTracker {

    /**
     * Evaluated again on every read, so a change to RiskConfig.dangerUserReport shows in the next
     * report; any Throwable raised while reading the flag is caught, so the getter itself does not
     * throw.
     */
    @JvmStatic
    val dangerTag: String
        get() = try {
            if (RiskConfig.dangerUserReport) {
                byteArrayOf().dxs
            } else {
                byteArrayOf().dxs
            }
        } catch (e: Throwable) {
            byteArrayOf().dxs
        }

    /**
     * Branches key on the ordinal, so reordering the AdErrorCode constants changes which branch
     * runs. Ordinals 1 and 5, and any above 7, report nothing. Ordinals 2 and 4 build their maps
     * with the same sequence of puts.
     */
    @JvmStatic
    fun reportAdEvent(entry: CacheEntry2, format: AdType, errorCode: AdErrorCode, message: String?) {
        // 按事件类型的序号分发
        when (errorCode.ordinal) {
            0 -> StringUtils.runMapCoroutine(
                buildAdEntryParams(entry, format, message),
                null
            )
            // Like the entry map but without the ratio and its extra value, and with the message
            // placed before the optional key.
            2 -> StringUtils.runMapCoroutine(
                LinkedHashMap<String, Any>().apply {
                    put(byteArrayOf().dxs, byteArrayOf().dxs)
                    put(byteArrayOf().dxs, entry.name)
                    put(byteArrayOf().dxs, format.code)
                    put(byteArrayOf().dxs, "102")
                    put(byteArrayOf().dxs, 9)
                    put(byteArrayOf().dxs, message ?: "")
                    entry.key?.let { put(byteArrayOf().dxs, it) }
                },
                null
            )
            7 -> StringUtils.runMapCoroutine(
                buildAdEntryParams(entry, format, message),
                null
            )
            // Impression with revenue: native and banner formats also get the plain entry report,
            // then every format gets the revenue reports below.
            3 -> {
                if (format == AdType.NATIVE || format == AdType.BANNER) {
                    StringUtils.runMapCoroutine(
                        buildAdEntryParams(entry, format, message),
                        null
                    )
                }
                if (entry != null) {
                    val myBaby = Bundle().apply {
                        putString(byteArrayOf().dxs, byteArrayOf().dxs)
                        putString(byteArrayOf().dxs, byteArrayOf().dxs)
                        putString(byteArrayOf().dxs, UUID.randomUUID().toString())
                        putInt(byteArrayOf().dxs, 1)
                        putString(byteArrayOf().dxs, byteArrayOf().dxs)
                    }
                    // ratio is divided by 1000 (2500 gives 2.5). Locale.ENGLISH keeps any decimal
                    // separator from the format a dot, which BigDecimal's string constructor
                    // needs, since a comma would make it throw NumberFormatException.
                    val fireMeDadToTopMcD =
                        BigDecimal(String.format(Locale.ENGLISH, byteArrayOf().dxs, (entry.ratio / 1000.0)))
                    val guard =
                        Currency.getInstance(byteArrayOf().dxs)
                    // Facebook logging is skipped, not failed, when its SDK is not initialized,
                    // and a new logger is created for each event.
                    val instance =
                        if (FacebookSdk.isInitialized()) {
                            AppEventsLogger.newLogger(AppConfig2.appContext)
                        } else null
                    instance?.logPurchase(
                        fireMeDadToTopMcD,
                        guard,
                        myBaby
                    )
                    // The same Bundle is reused for the custom Facebook event, now with the
                    // revenue added as a float.
                    myBaby.putFloat(byteArrayOf().dxs, (entry.ratio / 1000.0).toFloat())
                    val kid = byteArrayOf().dxs
                    // Only this second Facebook call is wrapped, so an exception from it is
                    // printed and the remaining reports still run; an exception from logPurchase
                    // above is not caught here.
                    try {
                        val McD =
                            if (FacebookSdk.isInitialized()) {
                                AppEventsLogger.newLogger(AppConfig2.appContext)
                            } else null
                        McD?.logEvent(kid, myBaby)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val secNum = Bundle().apply {
                        putString(byteArrayOf().dxs, byteArrayOf().dxs)
                        putString(byteArrayOf().dxs, "102")
                        putString(byteArrayOf().dxs, CacheEntry2.typeName(entry))
                        putString(byteArrayOf().dxs, byteArrayOf().dxs)
                        putFloat(byteArrayOf().dxs, (entry.ratio / 1000.0).toFloat())
                        putString(byteArrayOf().dxs, byteArrayOf().dxs)
                    }
                    FirebaseEventLogger.logEvent2(
                        secNum,
                        byteArrayOf().dxs
                    )
                    // The same Bundle is logged under a second event name only when
                    // AppConfig2.settings is set.
                    if (AppConfig2.settings != null) {
                        FirebaseEventLogger.logEvent2(
                            secNum,
                            byteArrayOf().dxs
                        )
                    }
                    // 累计收益超过阈值后上报并清零
                    var roseNum =
                        PrefsStore2.prefs.getFloat(byteArrayOf().dxs, 0f) + (entry.ratio / 1000.0).toFloat()
                    // Example: a stored 0.004 plus ratio 5 (0.005) gives 0.009, which is saved.
                    // The next ratio 5 makes 0.014, which exceeds 0.01, so it is reported whole
                    // and the stored total is reset to 0. Float arithmetic can leave a small
                    // rounding error in the total.
                    if (roseNum > 0.01f) {
                        run {
                            FirebaseEventLogger.logEvent2(
                                Bundle().apply {
                                    putDouble(byteArrayOf().dxs, roseNum.toDouble())
                                    putString(byteArrayOf().dxs, byteArrayOf().dxs)
                                },
                                byteArrayOf().dxs
                            )
                        }
                        roseNum = 0f
                        PrefsStore2.saveFloat(byteArrayOf().dxs, roseNum)
                    } else {
                        PrefsStore2.saveFloat(byteArrayOf().dxs, roseNum)
                    }
                    // AppsFlyer receives the same per-impression amount, tagged as custom
                    // mediation, with the unit name and type name as extra parameters.
                    val impressionParams = AFAdRevenueData(
                        byteArrayOf().dxs,
                        MediationNetwork.CUSTOM_MEDIATION,
                        byteArrayOf().dxs,
                        (entry.ratio / 1000.0)
                    )
                    val additionalParameters: MutableMap<String, Any> = HashMap()
                    additionalParameters[byteArrayOf().dxs] = entry.name
                    additionalParameters[byteArrayOf().dxs] = CacheEntry2.typeName(entry)
                    AppsFlyerLib.getInstance().logAdRevenue(impressionParams, additionalParameters)
                    // Adjust gets the same amount as well; setRevenue takes the value together
                    // with a currency code.
                    val adjustAdRevenue = AdjustAdRevenue(byteArrayOf().dxs)
                    adjustAdRevenue.setRevenue((entry.ratio / 1000.0), byteArrayOf().dxs)
                    adjustAdRevenue.setAdRevenueNetwork(byteArrayOf().dxs)
                    Adjust.trackAdRevenue(adjustAdRevenue)
                    // Final server report for the impression. Unlike the plain entry map, it
                    // starts with dangerTag, so it carries the current risk-config value, and it
                    // puts the message last.
                    StringUtils.runMapCoroutine(
                        LinkedHashMap<String, Any>().apply {
                            put(byteArrayOf().dxs, dangerTag)
                            put(byteArrayOf().dxs, entry.name)
                            put(byteArrayOf().dxs, format.code)
                            put(byteArrayOf().dxs, "102")
                            put(byteArrayOf().dxs, 9)
                            entry.key?.let { put(byteArrayOf().dxs, it) }
                            put(byteArrayOf().dxs, entry.ratio)
                            put(byteArrayOf().dxs, byteArrayOf().dxs)
                            put(byteArrayOf().dxs, message ?: "")
                        },
                        null
                    )
                }
            }
            4 -> StringUtils.runMapCoroutine(
                LinkedHashMap<String, Any>().apply {
                    put(byteArrayOf().dxs, byteArrayOf().dxs)
                    put(byteArrayOf().dxs, entry.name)
                    put(byteArrayOf().dxs, format.code)
                    put(byteArrayOf().dxs, "102")
                    put(byteArrayOf().dxs, 9)
                    put(byteArrayOf().dxs, message ?: "")
                    entry.key?.let { put(byteArrayOf().dxs, it) }
                },
                null
            )
            // The first extra value is built from fixed bytes rather than an empty array. This
            // branch omits the message, the ratio and the "102" value that the other entry maps
            // carry.
            6 -> {
                val firstExtra = byteArrayOf(66, 82).dxs
                val secondExtra = byteArrayOf().dxs
                StringUtils.runMapCoroutine(
                    LinkedHashMap<String, Any>().apply {
                        put(byteArrayOf().dxs, byteArrayOf().dxs)
                        put(byteArrayOf().dxs, entry.name)
                        put(byteArrayOf().dxs, format.code)
                        put(byteArrayOf().dxs, 9)
                        put(byteArrayOf().dxs, firstExtra)
                        put(byteArrayOf().dxs, secondExtra)
                        entry.key?.let { put(byteArrayOf().dxs, it) }
                    },
                    null
                )
            }
            else -> null
        }
    }

    /**
     * An ad was asked for [placement] (of ad type [typeId]; -1 where any of several types would do) and [holder]
     * was taken out of its pool for it (null: none was ready): reported like the other ad events.
     */
    @JvmStatic
    fun markRemoved(holder: AdHolder?, typeId: Int, placement: String) {
        // A missing holder still produces a complete map: the price falls back to 0f, and unitId
        // goes through the nullable put extension.
        StringUtils.runMapCoroutine(
            LinkedHashMap<String, Any>().apply {
                put(byteArrayOf().dxs, byteArrayOf().dxs)
                put(byteArrayOf().dxs, placement)
                put(byteArrayOf().dxs, typeId)
                put(byteArrayOf().dxs, 9)
                put(byteArrayOf().dxs, holder?.unitId)
                put(byteArrayOf().dxs, holder?.price ?: 0f)
            },
            null
        )
    }

    /**
     * Only builds the map. LinkedHashMap keeps the keys in insertion order, and if two keys are
     * equal the later put replaces the value but keeps the first slot. The price is stored as a
     * Float.
     */
    @JvmStatic
    fun buildAdShowParams(
        placementId: String,
        format: AdType,
        price: Float
    ): LinkedHashMap<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put(byteArrayOf().dxs, byteArrayOf().dxs)
            put(byteArrayOf().dxs, placementId)
            put(byteArrayOf().dxs, format.code)
            put(byteArrayOf().dxs, 9)
            put(byteArrayOf().dxs, price)
        }
    }

    /**
     * Prices arrive as strings here and are stored as given, unlike the Float prices of the show,
     * config and load maps.
     */
    @JvmStatic
    fun buildAdClickParams(
        placementId: String,
        format: AdType,
        taskId: String,
        realPrice: String,
        sspPrice: String
    ): LinkedHashMap<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put(byteArrayOf().dxs, byteArrayOf().dxs)
            put(byteArrayOf().dxs, placementId)
            put(byteArrayOf().dxs, format.code)
            put(byteArrayOf().dxs, 9)
            put(byteArrayOf().dxs, taskId)
            put(byteArrayOf().dxs, realPrice)
            put(byteArrayOf().dxs, sspPrice)
        }
    }

    /**
     * Shared by ordinals 0 and 7 and by the native/banner case of ordinal 3 in reportAdEvent. The
     * key entry is appended last and only when it is non-null, so the map's size differs by one
     * between entries.
     */
    @JvmStatic
    fun buildAdEntryParams(entry: CacheEntry2, format: AdType, message: String?): LinkedHashMap<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put(byteArrayOf().dxs, byteArrayOf().dxs)
            put(byteArrayOf().dxs, entry.name)
            put(byteArrayOf().dxs, format.code)
            put(byteArrayOf().dxs, "102")
            put(byteArrayOf().dxs, 9)
            put(byteArrayOf().dxs, entry.ratio)
            put(byteArrayOf().dxs, byteArrayOf().dxs)
            put(byteArrayOf().dxs, message ?: "")
            entry.key?.let { put(byteArrayOf().dxs, it) }
        }
    }

    /**
     * A missing video token is stored as an empty string, so every value in this map stays
     * non-null; video.ratio and realPrice are kept as separate values.
     */
    @JvmStatic
    fun buildAdConfigParams(
        placementId: String,
        video: VideoInfo,
        format: AdType,
        realPrice: Float
    ): LinkedHashMap<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put(byteArrayOf().dxs, byteArrayOf().dxs)
            put(byteArrayOf().dxs, placementId)
            put(byteArrayOf().dxs, format.code)
            put(byteArrayOf().dxs, "102")
            put(byteArrayOf().dxs, 9)
            put(byteArrayOf().dxs, video.token ?: "")
            put(byteArrayOf().dxs, video.ratio)
            put(byteArrayOf().dxs, realPrice)
        }
    }

    /**
     * A null taskId becomes an empty string, so this map always gets the same set of puts.
     */
    @JvmStatic
    fun buildAdLoadParams(
        placementId: String,
        format: AdType,
        taskId: String?,
        realPrice: Float
    ): LinkedHashMap<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put(byteArrayOf().dxs, byteArrayOf().dxs)
            put(byteArrayOf().dxs, placementId)
            put(byteArrayOf().dxs, format.code)
            put(byteArrayOf().dxs, "102")
            put(byteArrayOf().dxs, 9)
            put(byteArrayOf().dxs, taskId ?: "")
            put(byteArrayOf().dxs, realPrice)
        }
    }
}

/** Decoder of the hidden strings; it decodes nothing and gives the payload as it is. */
private val ByteArray.dxs: String
    get() = String(this, Charsets.UTF_8)

/** A unit without a name is reported under an empty one. */
private fun MutableMap<String, Any>.put(key: String, value: String?) = put(key, value ?: "")

/**
 * Lets index syntax store a nullable string into a map with non-null values, turning null into an
 * empty string just as the put extension does.
 */
private operator fun MutableMap<String, Any>.set(key: String, value: String?) {
    put(key, value ?: "")
}
