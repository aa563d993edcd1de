// Index 26 calls Compose runtime's internal composeRuntimeError.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import android.app.NotificationManager
import android.content.Context
import android.graphics.Point
import android.view.WindowManager

import androidx.compose.runtime.composeRuntimeError

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.inmobi.media.Ab
import com.inmobi.media.Ba
import com.inmobi.media.Bc

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Supplies one object chosen by an index fixed at construction, so a single class can back many
 * different providers. Each invoke call reruns the chosen branch rather than caching its result.
 */
class ProviderFactory(@JvmField val index: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // Indexes 0 to 28 each have a branch. Any other value, negative ones included, falls to
        // else and returns the real display height.
        return when (index) {
            0 -> Ab.a()
            1 -> Gson()
            2 -> {
                val keyBytes = ByteConstantsB.bytes
                // The result is cast to NotificationManager, so a service of another type makes
                // the cast fail with ClassCastException.
                SdkBootstrap.application.getSystemService(StringDecoder.xorDecode(byteArrayOf(), keyBytes)) as NotificationManager
            }
            // Casts every element of ItemMeta.items to ItemMeta and collects its notifyIdBase,
            // keeping list order.
            3 -> ItemMeta.items.map { (it as ItemMeta).notifyIdBase }
            // Builds a read-only map by passing the builder to fillLevelMap once per style group,
            // each with three layout resources. Groups may share a layout triple: the first,
            // second and last calls all use symbowl, navigvalen and celcrib.
            4 -> buildMap<String, Map<AdSourceType, Int>> {
                val resolvedColors = arrayOf(ItemStyles.defaultStyle, ItemStyles.titleStyle)
                StreamConfigKt.fillLevelMap(this, resolvedColors, R.layout.symbowl, R.layout.navigvalen, R.layout.celcrib)
                StreamConfigKt.fillLevelMap(this, arrayOf(ItemStyles.bodyStyle), R.layout.symbowl, R.layout.navigvalen, R.layout.celcrib)
                StreamConfigKt.fillLevelMap(this, arrayOf(ItemStyles.captionStyle, ItemStyles.buttonStyle), R.layout.duepons, R.layout.cuisistur, R.layout.detecenc)
                StreamConfigKt.fillLevelMap(this, arrayOf(ItemStyles.iconStyle), R.layout.duepons, R.layout.cuisistur, R.layout.detecenc)
                StreamConfigKt.fillLevelMap(this, arrayOf(ItemStyles.badgeStyle), R.layout.inttio, R.layout.coheicall, R.layout.curtefrai)
                StreamConfigKt.fillLevelMap(this, arrayOf(ItemStyles.tableStyle, ItemStyles.imageStyle), R.layout.bursritat, R.layout.attendou, R.layout.typholac)
                StreamConfigKt.fillLevelMap(this, arrayOf(ItemStyles.sliderStyle, ItemStyles.switchStyle), R.layout.bursritat, R.layout.attendou, R.layout.typholac)
                StreamConfigKt.fillLevelMap(this, arrayOf(ItemStyles.checkStyle), R.layout.authosit, R.layout.exhiduc, R.layout.culbloc)
                StreamConfigKt.fillLevelMap(this, arrayOf(ItemStyles.pagerStyle), R.layout.resyalt, R.layout.goverinat, R.layout.heirrmou)
                StreamConfigKt.fillLevelMap(this, arrayOf(ItemStyles.tabStyle, ItemStyles.chipStyle), R.layout.conceptio, R.layout.anticsica, R.layout.chewtat)
                StreamConfigKt.fillLevelMap(this, arrayOf(ItemStyles.menuStyle, ItemStyles.dialogStyle), R.layout.entergre, R.layout.condesio, R.layout.notcatio)
                StreamConfigKt.fillLevelMap(this, arrayOf(ItemStyles.toastStyle, ItemStyles.footerStyle), R.layout.symbowl, R.layout.navigvalen, R.layout.celcrib)
            }
            5 -> LicenseChecker()
            6 -> Ba.a()
            // Opens shared preferences of the configured settings context under a decoded file
            // name. MODE_PRIVATE keeps the file readable only by this app.
            7 -> AppConfig3.config().settings.getSharedPreferences(StringDecoder.xorDecode(byteArrayOf(), StringConstants2.bytes), Context.MODE_PRIVATE)
            8 -> Bc.d()
            9 -> Bc.b()
            10 -> HomeDataHolder()
            11 -> HomeItemCache()
            12 -> HomeStateKeeper()
            13 -> HomeActionHandler()
            // Indexes 14, 19, 20 and 23 return Unit directly; 21 and 22 return Unit after tracking
            // an event.
            14 -> Unit
            // The non-null assertion throws NullPointerException if logSink is null.
            15 -> FirebaseAnalytics.getInstance(ProcessTraceHelper.logSink!!)
            // Maps each CharDirectionality entry by its value field. If two entries share a value,
            // the later one in declaration order wins.
            16 -> CharDirectionality.entries.associateBy { it.value }
            17 -> SharedComponent()
            18 -> CoroutineScopeHolder2()
            19 -> Unit
            20 -> Unit
            21 -> {
                val keyBytes = ByteKeys.key
                AppRuntimeUtils.trackEvent(StringDecoder.xorDecode(byteArrayOf(), keyBytes))
                Unit
            }
            // Runs the same steps as index 21.
            22 -> {
                val keyBytes = ByteKeys.key
                AppRuntimeUtils.trackEvent(StringDecoder.xorDecode(byteArrayOf(), keyBytes))
                Unit
            }
            23 -> Unit
            // Index 24 yields true and 25 yields null, so callers must accept a nullable result.
            24 -> true
            25 -> null
            26 -> {
                // The call throws, so this branch never yields a value.
                composeRuntimeError("Unexpected call to default provider")
            }
            27 -> {
                // The digest input is the UTF-8 bytes of fileTag followed by cachedLabel.
                val apiKey = ProcessTraceHelper.fileTag + ProcessTraceHelper.cachedLabel
                // Hex-encoded digest, first 16 characters; an unavailable algorithm yields an empty string
                val hash = try {
                    val md = MessageDigest.getInstance(StringDecoder.xorDecode(byteArrayOf(), ByteConstantsG.bytes))
                    val digest = md.digest(apiKey.toByteArray(Charsets.UTF_8))
                    val sb = StringBuilder()
                    for (i in digest.indices) {
                        // Each byte becomes two characters, high nibble first. Byte 0xA7 is -89 as
                        // an Int, and masking drops the sign extension, giving index 10 and then
                        // index 7.
                        sb.append(HexTable.digits[(digest[i].toInt() and 0xf0) ushr 4])
                        sb.append(HexTable.digits[digest[i].toInt() and 0xf])
                    }
                    sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                    ""
                }
                // Keeps the first 16 hex characters, which cover the first 8 digest bytes.
                hash.substring(0, 16)
            }
            28 -> {
                // If logSink is null, the safe call yields null and the cast to WindowManager then
                // throws.
                val wm = ProcessTraceHelper.logSink?.getSystemService(StringDecoder.xorDecode(byteArrayOf(), ByteConstantsG.bytes)) as WindowManager
                val window = Point()
                // getRealSize reports the full display size without subtracting system
                // decorations. Index 28 therefore returns the width in pixels, and else returns
                // the height.
                wm.defaultDisplay.getRealSize(window)
                window.x
            }
            else -> {
                val wm = ProcessTraceHelper.logSink?.getSystemService(StringDecoder.xorDecode(byteArrayOf(), ByteConstantsG.bytes)) as WindowManager
                val window = Point()
                wm.defaultDisplay.getRealSize(window)
                window.y
            }
        }
    }
}
