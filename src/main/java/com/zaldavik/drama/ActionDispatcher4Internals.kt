// Parts of ActionDispatcher4 moved here unchanged, out of the build. Nothing in the app builds these kinds.
// Library lambdas that reach private code no public API reaches: Gson's
// ConstructorConstructor (construct), Crashlytics' deferred native component (handle), ExoPlayer's
// DownloadManager (onRequirementsStateChanged), Material's BottomSheetDragHandleView (perform).
// (The app branches, onInterceptClick kind 24 and onItemClick kinds 10 and else, are back in ActionDispatcher4.)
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
) : Function<Any?, Any?>, AccessibilityViewCommand, ObjectConstructor<Any?>,
    Deferred.DeferredHandler<Any?>, RequirementsWatcher.Listener {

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
}
