/*
 * Builds one process-wide map of device and app attributes and fills it once, when the object is
 * first used. It records build brand, model, OS release, SDK level and CPU ABI, screen size and
 * density, the token key from AppPreferences, the network type and the values of six lazy fields.
 * The init block reads every lazy, so all of them are computed during that first access.
 * getNetworkType classifies the active connection, and the map stores its result from that moment
 * only. The remaining overrides just call the ConcurrentHashMap methods.
 */
package com.zaldavik.drama

import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import java.util.concurrent.ConcurrentHashMap

/**
 * As a ConcurrentHashMap, it can be read and written from several threads without outside locking,
 * and it throws NullPointerException for null keys or values.
 */
object DeviceInfo2 : ConcurrentHashMap<String, String>() {
    /**
     * These six lazies are declared before the init block, so they already exist when init reads
     * their values.
     */
    @JvmField
    val lazyProviderValue: Lazy<String> = lazy(ValueInitializer(7))
    @JvmField
    val lazyLanguageValue: Lazy<String> = lazy(ValueInitializer(12))
    @JvmField
    val lazyCpuInfo: Lazy<String> = lazy(ValueInitializer(8))
    @JvmField
    val lazyTimezoneValue: Lazy<String> = lazy(ValueInitializer(11))
    @JvmField
    val lazyLocaleValue: Lazy<String> = lazy(ValueInitializer(9))
    @JvmField
    val lazyCarrierValue: Lazy<String> = lazy(ValueInitializer(10))

    /**
     * Runs once, on first access to the object, and fills entries in this order; if two keys
     * decode to the same string, the later put replaces the earlier value.
     */
    init {
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), lazyProviderValue.value)
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), AppPreferences.tokenKey)
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), Build.BRAND)
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), Build.MODEL)
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), lazyLanguageValue.value)
        // Stores the truncated integer dimensions joined by "*"; for example, values 1080.9 and
        // 2340.0 become "1080*2340".
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), "${CryptoUtils.screenWidth.value.toInt()}*${CryptoUtils.screenHeight.value.toInt()}")
        // Density comes from the system Resources, not from an app context.
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), Resources.getSystem().displayMetrics.densityDpi.toString())
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY))
        // Only the network type at init time is stored; later connectivity changes need a new call
        // to getNetworkType.
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), getNetworkType())
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), Build.CPU_ABI)
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), lazyCpuInfo.value)
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), Build.VERSION.RELEASE)
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), Build.VERSION.SDK_INT.toString())
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), lazyLocaleValue.value)
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), lazyCarrierValue.value)
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), lazyTimezoneValue.value)
        // ConcurrentHashMap rejects null values, so a null processTag is stored as an empty
        // string.
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), ProcessTraceHelper.processTag ?: "")
        put(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY), StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY))
    }

    /**
     * Like the other overrides in this object, this only calls the ConcurrentHashMap method of the
     * same name.
     */
    override fun remove(key: String, value: String): Boolean {
        return super.remove(key, value)
    }

    override fun remove(key: String): String? {
        return super.remove(key)
    }

    /**
     * Walks from ConnectivityManager to the active network to its capabilities, and returns a
     * fixed label for the first transport that matches.
     */
    @JvmStatic
    fun getNetworkType(): String {
        val ctx = AppContextHolder.getApplication()
        val cm = ctx.getSystemService(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY)) as? ConnectivityManager

        if (cm != null) {
            val activeNetwork = cm.activeNetwork
            if (activeNetwork != null) {
                val caps = cm.getNetworkCapabilities(activeNetwork)
                if (caps != null) {
                    // VPN is tested first, so a VPN running over Wi-Fi or cellular is reported
                    // with the VPN label.
                    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        return StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY)
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY)
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY)
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        // Below Android Q the cellular generation is not read, and control falls
                        // through to the generic cellular label.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Reading dataNetworkType can throw, for example a SecurityException
                            // without phone-state permission; getOrElse turns that into its own
                            // label.
                            return runCatching {
                                val tm = ctx.getSystemService(StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY))
                                // A missing TelephonyManager gives 0, which no case matches, so
                                // the else label is returned.
                                when ((tm as? TelephonyManager)?.dataNetworkType ?: 0) {
                                    TelephonyManager.NETWORK_TYPE_GPRS,
                                    TelephonyManager.NETWORK_TYPE_EDGE,
                                    TelephonyManager.NETWORK_TYPE_CDMA,
                                    TelephonyManager.NETWORK_TYPE_1xRTT,
                                    TelephonyManager.NETWORK_TYPE_IDEN,
                                    TelephonyManager.NETWORK_TYPE_GSM -> StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY)

                                    TelephonyManager.NETWORK_TYPE_UMTS,
                                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                                    TelephonyManager.NETWORK_TYPE_HSDPA,
                                    TelephonyManager.NETWORK_TYPE_HSUPA,
                                    TelephonyManager.NETWORK_TYPE_HSPAP,
                                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                                    TelephonyManager.NETWORK_TYPE_EHRPD,
                                    TelephonyManager.NETWORK_TYPE_HSPA -> StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY)

                                    TelephonyManager.NETWORK_TYPE_LTE -> StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY)
                                    TelephonyManager.NETWORK_TYPE_IWLAN -> StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY)
                                    // LTE carrier aggregation (hidden platform constant)
                                    19 -> StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY)
                                    TelephonyManager.NETWORK_TYPE_NR -> StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY)

                                    else -> StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY)
                                }
                            }.getOrElse {
                                StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY)
                            }
                        }
                        return StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY)
                    }
                }
            }
        }
        // Reached when there is no ConnectivityManager, no active network or no capabilities, or
        // when none of the four transports matches.
        return StringCipher.decode(byteArrayOf(), DeviceInfoKeys.KEY)
    }

    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: String): Boolean {
        return super.containsValue(value)
    }

    override operator fun get(key: String): String? {
        return super.get(key)
    }

    override fun getOrDefault(key: String, defaultValue: String): String {
        return super.getOrDefault(key, defaultValue)
    }
}
