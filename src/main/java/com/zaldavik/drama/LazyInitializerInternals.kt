// Branches of LazyInitializer (the first commit's ActionFunction.2.kt) moved here unchanged, out of the build: nothing
// in the app builds these kinds (only 2, 5 and 8 are built) and they cannot compile: InMobi internals (0, 22, 28,
// else), Room's protected BaseRoomConnectionManager.DriverWrapper (14), and classes or members no file declares
// (StringWrapper, InitSettings, SdkSettings, SystemConfigRemote, ItemListConsumerHolder, CallbackHolderC, BubbleInfo,
// ScopeJobHolder, DetailFragmentRef, DramaDetailBinding, ShortPlayDetailBinding, DramaConverter...).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import androidx.room.BaseRoomConnectionManager
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.time.AbstractLongTimeSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.ovebistr.Segrargu

class LazyInitializerInternals(val target: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> com.inmobi.media.A0.b(target as com.inmobi.media.A0)
        3 -> StringWrapper((target as DramaPlayerFragment3).index)
        4 -> {
            val callback = (target as WeakPlayerListener2).fragmentRef.get()
            callback?.onPlayerStateChanged?.invoke(callback.player)
            true
        }
        6 -> {
            val config = (target as InterstitialAdAdapter).config as SdkConfig
            val settings = InitSettings()
            settings.appId = config.appId
            settings.appName = config.appName
            settings.debug = true
            settings.allowNotify = true
            settings
        }
        7 -> {
            val config = (target as StateHolder).config as SdkConfig
            val settings = SdkSettings()
            settings.appId = config.appId
            settings.appKey = config.appKey
            settings
        }
        9 -> {
            val summary = target as DramaSummary
            runCatching {
                var source = summary.countList
                if (source.isBlank()) {
                    source = StringDecoder.decode(byteArrayOf(94), DecodeKey.value)
                }
                val picked = source.split(StringDecoder.decode(byteArrayOf(67), DecodeKey.value)).randomOrNull()
                picked?.toIntOrNull() ?: 1
            }.getOrDefault(1)
        }
        10 -> {
            SystemConfigRemote.AppScopeHolder2
            val state = target as ImageLoaderState
            AppScope().scope.launch(CoroutineExceptionHandler { _, _ -> }) {
                state.load()
            }
            Unit
        }
        12 -> {
            (target as ItemListConsumerHolder).consumer.value.execute()
            Unit
        }
        13 -> {
            (target as ProviderFactory).callback.invoke()
            Unit
        }
        14 -> (target as BaseRoomConnectionManager.DriverWrapper).open(":memory:")
        15 -> {
            val controller = target as CallbackHolderC
            val episodeInfo = controller.episodeInfo
            val tag = CallbackHolderC.TAG
            if (episodeInfo != null) {
                BubbleInfo.showStudioUI(tag)
                val studioId = controller.provider.buildLogString()
                val listener = ActionCallback(17, controller, episodeInfo)
                SelectionBottomSheet(
                    controller.activity,
                    studioId,
                    episodeInfo,
                    listener,
                ).show()
            } else {
                BubbleInfo.showStudioUI(tag)
            }
            Unit
        }
        16 -> {
            (target as Ref.BooleanRef).element = true
            GlobalFlags.dismissed = true
            Unit
        }
        17 -> (target as ScopeJobHolder).job.value + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
        18 -> {
            val fragment = (target as DispatchFunction).fragmentRef.get()
            val data = fragment?.currentDramaInfo
            if (fragment != null && data != null) {
                val activity = fragment.activity
                if (activity != null) {
                    glassUi(StringDecoder.decode(byteArrayOf(), DecodeKey.value), 6, fragment.pageName)
                    ActivityLauncher2.launch(
                        DepstuffActivity.Companion,
                        activity,
                        DramaConverter.convert(data),
                        fragment.episodeNumber,
                        fragment.playPosition,
                        fragment.entrance,
                        false,
                        144
                    )
                }
            }
            true
        }
        19 -> {
            val binding = (target as DetailFragmentRef).target.get()?.binding as DramaDetailBinding?
            if (binding != null) {
                ViewUtils3.performClick(binding.btnEpisodeSelect)
            }
            Unit
        }
        20 -> StringWrapper((target as DramaPlayerFragment5).mAutoPlayNext)
        21 -> {
            val fragment = ((target as DefaultValues5).fragmentRef as WeakReference<*>).get() as BaseBindingFragment<*>?
            val binding = fragment?.binding as DramaDetailBinding?
            if (binding != null) {
                ViewUtils3.performClick(binding.btnEpisodeSelect)
            }
            Unit
        }
        22 -> com.inmobi.media.Gd.a(target as com.inmobi.media.Gd)
        23 -> {
            val binding = (target as ShortPlayDetailListener3).fragment.get()?.binding as ShortPlayDetailBinding?
            if (binding != null) {
                ViewUtils3.performClick(binding.btnEpisodeSelect)
            }
            Unit
        }
        25 -> (target as CoroutineScopeHolder3).job.value + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
        26 -> {
            SystemConfigRemote.AppScopeHolder2
            val play = target as ShortPlay
            AppScope().scope.launch(CoroutineExceptionHandler { _, _ -> }) {
                loadShortPlay(play)
            }
            Unit
        }
        27 -> {
            val fragment = ((target as DefaultValues5).fragmentRef as WeakReference<*>).get() as BaseBindingFragment<*>?
            val binding = fragment?.binding as DramaDetailBinding?
            if (binding != null) {
                ViewUtils3.performClick(binding.btnEpisodeSelect)
            }
            Unit
        }
        28 -> com.inmobi.media.Kc.a(target as com.inmobi.media.Kc)
        else -> com.inmobi.media.L0.a(target as com.inmobi.media.L0)
    }
}
