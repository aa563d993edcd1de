package com.zaldavik.drama

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.facebook.ads.BidderTokenProvider
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.UUID
import kotlin.text.Z52

open class Default(val kind: Int) : BitmapPool2 {

    internal fun resolve(p0: ExtrasKey): ResponseResult? = null
    fun onSuccess() {
        val logger = Logger2.logger
        val key = EventStringKey.bytes
        logger.write(StringDecoder.decode(byteArrayOf(), key))
        StringDecoder.decode(byteArrayOf(), key)
        logger.write(StringDecoder.decode(byteArrayOf(), key))
        StringDecoder.decode(byteArrayOf(), key)
    }
    fun onFailure(m: PlayError) {
        val key = EventStringKey.bytes
        StringDecoder.decode(byteArrayOf(), key)
        val logger = Logger2.logger
        logger.write(StringDecoder.decode(byteArrayOf(), key))
        StringDecoder.decode(byteArrayOf(), key)
        logger.write(StringDecoder.decode(byteArrayOf(), key))
        StringDecoder.decode(byteArrayOf(), key)
        Objects.toString(m)
    }
    fun onStatus(p0: Int) {
    }
    override fun put(h: ExtrasKey, bitmap: Bitmap, map: Map<String, Any>?, i: Int) {
    }

    override fun toString(): String {
        return when (kind) {
            2 -> "FileSystem.SYSTEM"
            else -> super.toString()
        }
    }

    suspend fun collectDeviceInfo(): Map<String, Any?> {
        val key = RequestStringKey.bytes
        val info = HashMap<String, Any?>()
        info.put(StringDecoder.decode(byteArrayOf(0, 16), key), StringDecoder.decode(byteArrayOf(), key))

        info.put(StringDecoder.decode(byteArrayOf(), key), Build.VERSION.RELEASE)
        info.put(StringDecoder.decode(byteArrayOf(), key), Build.MANUFACTURER)
        info.put(StringDecoder.decode(byteArrayOf(), key), Build.MODEL)
        info.put(StringDecoder.decode(byteArrayOf(), key), SspSdkState.userAgent)

        info.put(StringDecoder.decode(byteArrayOf(), key), AppConfig2.retryCount)

        info.put(StringDecoder.decode(byteArrayOf(), key), DeviceMetrics.latitude)
        info.put(StringDecoder.decode(byteArrayOf(), key), DeviceMetrics.maxTime)
        info.put(StringDecoder.decode(byteArrayOf(), key), DeviceMetrics.extraMetric)
        val adIdKey = StringDecoder.decode(byteArrayOf(), key)
        // Advertising id: cached value first, then a saved one, then Play services.
        val adId: String?
        if (TextUtils.isEmpty(AppConfig2.appToken) && AppConfig2.appContext != null) {
            val saved = IdStore.loadString(StringDecoder.decode(byteArrayOf(), key), AppConfig2.appToken)
            if (!TextUtils.isEmpty(saved)) {
                AppConfig2.appToken = saved
                adId = saved
            } else {
                try {
                    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppConfig2.appContext!!)
                    val id = adInfo.id
                    AppConfig2.appToken = id
                    if (id != null) IdStore.saveString(StringDecoder.decode(byteArrayOf(), key), id)
                    AppConfig2.retryCount = if (adInfo.isLimitAdTrackingEnabled) 1 else 0
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: GooglePlayServicesNotAvailableException) {
                    e.printStackTrace()
                } catch (e: GooglePlayServicesRepairableException) {
                    e.printStackTrace()
                }
                adId = AppConfig2.appToken
            }
        } else {
            adId = AppConfig2.appToken
        }
        info.put(adIdKey, adId)
        info.put(StringDecoder.decode(byteArrayOf(), RequestStringKey.bytes), Locale.getDefault().language)
        return info
    }

    suspend fun buildRequestBody(domain: String, isp: Float): Map<String, Any?> {
        val key = RequestStringKey.bytes
        val body = HashMap<String, Any?>()
        body.put(StringDecoder.decode(byteArrayOf(), key), HashMap<String, Any?>().apply {
            put(StringDecoder.decode(byteArrayOf(), key), SspSdkState.baseUrl)
            put(StringDecoder.decode(byteArrayOf(), key), SspSdkState.fallbackUrl)
        })

        body.put(StringDecoder.decode(byteArrayOf(), key), collectDeviceInfo())

        body.put(StringDecoder.decode(byteArrayOf(), key), HashMap<String, Any?>().apply {
            val key1 = StringDecoder.decode(byteArrayOf(), key)
            val context = AppConfig2.appContext
            put(key1, if (context != null) BidderTokenProvider.getBidderToken(context) else "")
        })

        body.put(StringDecoder.decode(byteArrayOf(), key), HashMap<String, Any?>().apply {
            put(StringDecoder.decode(byteArrayOf(), key), domain)
            put(StringDecoder.decode(byteArrayOf(), key), isp)
        })

        body.put(StringDecoder.decode(byteArrayOf(), key), HashMap<String, Any?>().apply {
            put(StringDecoder.decode(byteArrayOf(), key), 0)
            put(StringDecoder.decode(byteArrayOf(), key), 0)
        })
        return body
    }

    companion object {

        val FIRST = Default(1)
        val SYSTEM = Default(2)
        val THIRD = Default(3)
        val FOURTH = Default(4)


        fun getSharedStore(): DeviceInfo2 = DeviceInfo2

        fun putNormalized(key: String, map: HashMap<String, String>, raw: String) {
            val value = when (key) {
                "" -> if (!raw.Z52("") && !raw.Z52("") && !raw.Z52("")) "" else ""
                "" -> raw.replace(Regex(""), "")
                "" -> raw.replace(Regex(""), "")
                "" -> if (raw.contains("-")) Regex("-").split(raw, 0).toTypedArray()[0] else raw
                else -> raw
            }
            map[key] = value
        }

        fun publishEmptyEvent() {
            val message = StringDecoder.decode(byteArrayOf(), EventStringKey.bytes)
            EventLiveData.post(KeyValue(message, null))
        }

        fun postFlag(key: String, enabled: Boolean) {
            StringDecoder.decode(byteArrayOf(), EventStringKey.bytes)
            ContentViewModel.loadingState.value = Pair(key, enabled)
        }
    }


}
