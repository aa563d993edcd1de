// Parts of ActionDispatcher4 moved here unchanged, out of the build. Nothing in the app builds these kinds.
// Library lambdas that reach private code no public API reaches: Gson's
// ConstructorConstructor (construct), Crashlytics' deferred native component (handle), ExoPlayer's
// DownloadManager (onRequirementsStateChanged), Material's BottomSheetDragHandleView (perform).
// App branches whose classes are missing and that nothing builds: ShortPlayItemFragment (onInterceptClick kind 24),
// EpisodeListFragment/EpisodeItem/ItemLog (onItemClick kind 10), ResolutionPickerDialog (onItemClick, other kinds).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import android.view.View
import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import com.bytedance.sdk.shortplay.api.PSSDK
import com.facebook.applinks.z2Z5z
import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.ss.mediakit.downloader.AVMDLResponse
import com.ss.mediakit.medialoader.AVMDLCopyOperation
import com.ss.mediakit.medialoader.AVMDLDataLoader
import com.ss.mediakit.medialoader.AVMDLLog
import com.ss.mediakit.net.AVMDLCustomHTTPDNSParser
import com.ss.mediakit.net.AVMDLDNSParser
import com.ss.ttvideoengine.model.VideoRef
import com.tencent.rtmp.TXPlayerGlobalSetting
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import j.drama.play.jowosdk.entity.DramaPlay
import j.drama.play.jowosdk.sdk.Callback
import j.drama.play.jowosdk.sdk.Result
import java.lang.reflect.Constructor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.counratin.Tracvei
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.AccurgoratActivity

class ActionDispatcher4Internals(
    val target: Any,
    val kind: Int
) : OnItemClickListener, Function<Any?, Any?>, AccessibilityViewCommand, ObjectConstructor<Any?>,
    Deferred.DeferredHandler<Any?>, PSSDK.IClickInterceptor, RequirementsWatcher.Listener {

    override fun construct(): Any? {
        return when (kind) {
            15 -> ConstructorConstructor.ZZZ55(target as Constructor<*>)
            else -> ConstructorConstructor.zZ5Z5(target as Class<*>)
        }
    }

    override fun handle(provider: Provider<Any?>) {
        val proxy = target as CrashlyticsNativeComponentDeferredProxy
        Logger.getLogger().d("Crashlytics native component now available.")
        proxy.z2Z5z.set(provider.get() as CrashlyticsNativeComponent)
    }

    override fun onInterceptClick(): Boolean {
        return when (kind) {
            24 -> {
                val fragment = target as ShortPlayItemFragment
                fragment.onClickAction?.invoke(fragment.clickData)
                true
            }
            else -> false
        }
    }

    override fun onRequirementsStateChanged(
        watcher: RequirementsWatcher,
        notMetRequirements: Int
    ) {
        (target as DownloadManager).z2Z5z(watcher, notMetRequirements)
    }

    override fun perform(
        view: View,
        arguments: AccessibilityViewCommand.CommandArguments?
    ): Boolean {
        return (target as BottomSheetDragHandleView).z2zz()
    }

    override fun onItemClick(
        adapter: BaseListAdapter2<*, *>,
        view: View,
        position: Int
    ) {
        when (kind) {
            10 -> {
                val key = StringKeys.key
                val fragment = target as EpisodeListFragment
                val item = fragment.episodeAdapter.getItem(position) as EpisodeItem?
                if (item != null) {
                    ItemLog.log(StringCipher.decode(byteArrayOf(), key), item)
                    val context = fragment.requireContext()
                    DepstuffActivity.launch(context, item.dramaId, item.episodeIndex, item.episodeCount)
                }
            }
            else -> {
                val key = StringKeys.key
                val dialog = target as ResolutionPickerDialog
                val resolution = dialog.videoInfo.supportResolutions[position]
                val resolutionName = resolution.toString(VideoRef.TYPE_VIDEO)
                val firstSource = StringCipher.decode(byteArrayOf(), key)
                val source = dialog.source
                val sourceLabel = if (source == firstSource) {
                    StringCipher.decode(byteArrayOf(), key)
                } else if (source == StringCipher.decode(byteArrayOf(), key)) {
                    StringCipher.decode(byteArrayOf(), key)
                } else {
                    StringCipher.decode(byteArrayOf(), key)
                }
                StartupTracker.track(
                    StringCipher.decode(byteArrayOf(), key),
                    StringCipher.decode(byteArrayOf(), key) to resolutionName,
                    StringCipher.decode(byteArrayOf(), key) to sourceLabel
                )
                dialog.adapter.selectPosition(position)
                dialog.onResolutionSelected.invoke(resolution)
                dialog.dismiss()
            }
        }
    }
}
