/*
 * A function object whose selector, fixed at construction, picks what invoke returns. Results
 * include new instances (a main-thread Handler, a queue, adapters, loaders and an HTTP API
 * client), computed values (screen width and height, the start of the local day, a short hex
 * digest, random percentage checks) and values taken from other singletons. The provider keeps no
 * state beyond selector, so each call evaluates its branch again.
 */
package com.zaldavik.drama

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.google.gson.Gson
import java.util.TimeZone
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

class SwitchProvider(@JvmField val selector: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (selector) {
            0 -> Handler(Looper.getMainLooper())
            1 -> {
                // compareAndSet lets only the first call across all providers flip started; later
                // calls just return Unit.
                if (InitGuard.started.compareAndSet(false, true)) {
                    StringCipher.decode(byteArrayOf(), TraceKeyBytes.key)
                }
                Unit
            }
            3 -> ConcurrentLinkedQueue<Any>()
            5 -> SdkInitializer.current()
            6 -> DramaRequester()
            7 -> {
                val bytes = ProcessTraceHelper.fileTag + ProcessTraceHelper.cachedLabel
                // Keeps the first 16 hex characters of the digest of the joined values; the
                // assertion throws if digestHex returns null.
                ListUnwrapper.digestHex(bytes)!!.substring(0, 16)
            }
            8 -> {
                // Selectors 8 and 9 read the display's real size in pixels (x for width, y for
                // height) through defaultDisplay, and need logSink to be set.
                val wm = ProcessTraceHelper.logSink!!.getSystemService(
                    StringCipher.decode(byteArrayOf(), EventChannelHelper2.value),
                ) as WindowManager
                val point = Point()
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getRealSize(point)
                point.x
            }
            9 -> {
                val wm = ProcessTraceHelper.logSink!!.getSystemService(
                    StringCipher.decode(byteArrayOf(), EventChannelHelper2.value),
                ) as WindowManager
                val point = Point()
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getRealSize(point)
                point.y
            }
            10 -> {
                // Start of the current local day, as UTC millis
                val now = System.currentTimeMillis()
                val offset = TimeZone.getDefault().getOffset(now)
                val localNow = now + offset
                // With a +8h offset (28,800,000 ms) and now = 1,000 ms, localNow is 28,801,000,
                // which floors to 0, and subtracting the offset gives -28,800,000: local midnight
                // as UTC millis.
                val localNaturalDayStart = (localNow / (24 * 60 * 60 * 1000)) * (24 * 60 * 60 * 1000)
                localNaturalDayStart - offset
            }
            11 -> DramaListAdapter()
            12 -> {
                val b = HttpClientBuilder()
                // Connect, read and write timeouts are all 60 seconds, and the two interceptors
                // are added in this order.
                b.setConnectTimeout(60L, TimeUnit.SECONDS)
                b.setReadTimeout(60L, TimeUnit.SECONDS)
                b.setWriteTimeout(60L, TimeUnit.SECONDS)
                b.interceptors.add(SecureApiInterceptor(1))
                b.interceptors.add(SecureApiInterceptor(4))
                AppConfig3.config()
                val builder = TellaToHelper(7)
                builder.setBaseUrl(
                    AppConfig3.resolve(StringCipher.decode(byteArrayOf(), KeyBytes2.value)),
                )
                @Suppress("UNCHECKED_CAST")
                val factories = builder.converterFactories as ArrayList<Any>
                factories.add(TypeConverterFactory(2))
                factories.add(GsonConverters(Gson()))
                builder.extra = OkHttpClient(b)
                builder.build().create(JsonPostApi::class.java)
            }
            13 -> ListRowAdapter(80)
            14 -> Unit
            16 -> StringCipher.decode(byteArrayOf(), ByteKeys.key) + LocaleUtils.currentLanguage()
            17 -> FeedLoader2()
            18 -> Collector()
            21 -> CoiatioProvider.create()
            22 -> config().lazyDb.value.dao
            23 -> {
                // Selectors 23 and 24 return true with probability cfg percent. cfg is clamped to
                // 0..100 and nextInt(100) yields 0..99, so 0 never passes and 100 always does;
                // with 30, seeds 0 to 29 pass.
                val cfg = StartupTracker.getSettings().percent.coerceIn(0, 100)
                val seed = Random.nextInt(100)
                seed < cfg
            }
            24 -> {
                val cfg = StartupTracker.getSettings().ratio.coerceIn(0, 100)
                val seed = Random.nextInt(100)
                seed < cfg
            }
            25 -> null
            26 -> ListDictPair(
                AutoNumFmtShardState.list,
                AutoNumFmtShardState.dict,
            )
            27 -> {
                val settings = StartupTracker.getSettings()
                Logger2.instance.tag(ScenratioActivity.TAG)
                StringCipher.decode(byteArrayOf(), ByteKeys.key)
                StringCipher.decode(byteArrayOf(), ByteKeys.key)
                // The rule helper is built from the media and slot ids in the current startup
                // settings.
                AdRuleHelper(
                    settings.mediaId,
                    settings.slotId,
                )
            }
            // True exactly when StartupTracker reports that it is not enabled.
            28 -> !StartupTracker.isEnabled
            // Selectors 2, 4, 15, 19 and 20 return library results directly; any selector without
            // a branch returns false.
            2 -> com.inmobi.media.Nc.a()
            4 -> com.inmobi.media.Oi.a()
            15 -> com.inmobi.media.R9.b()
            19 -> com.inmobi.media.Rg.a()
            20 -> com.inmobi.media.Rg.f()
            else -> false
        }
}
