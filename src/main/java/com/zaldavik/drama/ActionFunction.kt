// Reaches Compose runtime members that the library keeps internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserver
import androidx.compose.runtime.SlotWriter
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.shortplay.api.ShortPlay
import j.drama.play.jowosdk.entity.response.DramaInfo
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

/**
 * Shared two-argument callback; [caseId] selects which handler runs.
 */
internal class ActionFunction(
    @JvmField val caseId: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?
) : Function2<Any?, Any?, Any?> {

    constructor(captured1: Any?, captured2: Any?, ignored: Int, caseId: Int) : this(caseId, captured1, captured2)

    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (caseId) {

        0 -> {
            @Suppress("UNCHECKED_CAST")
            val elements = captured1 as Array<CoroutineContext>
            val index = captured2 as Ref.IntRef
            elements[index.element++] = arg2 as CoroutineContext.Element
            Unit
        }

        2 -> {
            val playerContext = captured1 as PlayerCallback3
            val parentActivity = captured2 as FragmentActivity
            val episodeInfo = arg2 as DramaInfo?
            ProcessTraceHelper.reportIntValue(StringDecoder.decode(byteArrayOf(), ByteKeys.data), 6, playerContext.summary)
            (playerContext.fragmentRef.get() as DramaPlayerFragment4?)?.let { frag ->
                DepstuffActivity.launch(
                    parentActivity,
                    episodeInfo?.let { ShortPlayUtils.buildVidKey(it) },
                    frag.playerMode,
                    frag.dramaIndex,
                    false
                )
            }
            Unit
        }

        3 -> {
            val purchaseRecord = arg1 as ParcelableRecord2?
            val didPurchase    = arg2 as Boolean
            val summary        = captured1 as DramaSummary
            val dialogHost     = captured2 as ScenratioActivity
            if (didPurchase) {
                ProcessTraceHelper.reportEvent(
                    StringDecoder.decode(byteArrayOf(), ByteKeys.data),
                    summary, dialogHost.currentIndex, dialogHost.adRuleHelper
                )
            } else {
                ProcessTraceHelper.reportEvent(
                    StringDecoder.decode(byteArrayOf(), ByteKeys.data),
                    summary, dialogHost.currentIndex, dialogHost.adRuleHelper
                )
            }
            if (didPurchase) BackNavigationHelper.requestStartupPermissions(dialogHost)
            Unit
        }

        4 -> {
            val shortPlayData   = arg1 as ShortPlay?
            val shouldResume    = arg2 as Boolean
            val activity        = captured1 as DepstuffActivity
            val summary         = captured2 as DramaSummary
            activity.cachedShortPlay?.cachedShortPlay?.isCollected = shouldResume
            ProcessTraceHelper.reportEvent(
                if (shouldResume) StringDecoder.decode(byteArrayOf(), ByteKeys.data)
                else StringDecoder.decode(byteArrayOf(), ByteKeys.data),
                summary,
                activity.currentIndex,
                activity.adRuleHelper
            )
            if (shouldResume) ReflectionUtils.requestPermissionsOrShow(activity)
            Unit
        }

        5 -> {
            val localCurrentIndex   = arg1 as Int
            val chosenEpisodeInfo   = arg2 as DramaInfo?
            val ctx                 = captured1 as AppConfig
            val activity            = captured2 as LatenlatActivity
            ProcessTraceHelper.reportEvent(
                StringDecoder.decode(byteArrayOf(), ByteKeys.data),
                ctx.summary,
                localCurrentIndex,
                activity.adRuleHelper
            )
            val summary = ctx.summary
            val dramaInfo = ctx.dramaInfo
            val dialog = EpisodePickerDialog(
                context             = activity,
                title               = summary?.resolveTitle().orEmpty(),
                totalCount          = dramaInfo.dramaCount,
                label               = dramaInfo.vid.toString(),
                hint                = StringDecoder.decode(byteArrayOf(), ByteKeys.data),
                selectedEpisode     = localCurrentIndex,
                initialPosition     = activity.lastWatchedEp,
                adRule              = activity.adRuleHelper,
                onSelect            = ActivityEventHandler2(activity, 5)
            )
            StartupTracker.trackEvent(
                StringDecoder.decode(byteArrayOf(), ByteKeys.data),
                Pair(StringDecoder.decode(byteArrayOf(), ByteKeys.data), StringDecoder.decode(byteArrayOf(), ByteKeys.data)),
                Pair(StringDecoder.decode(byteArrayOf(), ByteKeys.data), summary?.sourceLabel)
            )
            dialog.show()
            Unit
        }
        // The other kinds are library lambdas kept out of the build (ActionFunctionInternals.kt).
        else -> Unit
    }
}
