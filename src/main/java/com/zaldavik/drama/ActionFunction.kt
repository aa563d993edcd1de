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

    /**
     * Takes the two captured values first and the case id last; the third Int is dropped, so this
     * form builds the same object as the primary constructor.
     */
    constructor(captured1: Any?, captured2: Any?, ignored: Int, caseId: Int) : this(caseId, captured1, captured2)

    /**
     * Each branch casts its arguments and captured values to fixed types, so a caller passing
     * anything else gets a ClassCastException. Case 6 returns what the called function returns,
     * and the other branches return Unit. There is no case 1: it falls to the last branch, like
     * any id outside 0 and 2 to 10.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (caseId) {

        // Fills a preallocated array one element per call, using a shared counter as the cursor;
        // arg1 is ignored. The array must have room for every element passed in, or the write goes
        // past its end. After three calls the counter is 3 and slots 0 to 2 are set.
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val elements = captured1 as Array<CoroutineContext>
            val index = captured2 as Ref.IntRef
            // The postfix increment writes into the current slot and then advances the counter.
            elements[index.element++] = arg2 as CoroutineContext.Element
            Unit
        }

        // Reports the drama summary with the value 6, then opens DepstuffActivity for the episode,
        // but only while the player context still yields a DramaPlayerFragment4. With no episode
        // info the key is passed as null.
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

        // Handles a purchase result; the record in arg1 is read but not used. One report is sent
        // on each path, and permissions are requested only when the purchase succeeded.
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

        // Copies the flag into the cached play's collected state, reports it, and requests
        // permissions only when the flag is true; arg1 is not used.
        4 -> {
            val shortPlayData   = arg1 as ShortPlay?
            val shouldResume    = arg2 as Boolean
            val activity        = captured1 as DepstuffActivity
            val summary         = captured2 as DramaSummary
            // If either cached level is null, the safe calls skip the write, and the report still
            // runs.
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

        // Reports the chosen index, builds an episode picker from the config's summary and drama
        // info, sends a tracking event, and shows the dialog last.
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
            // The title falls back to an empty string when the summary or its resolved title is
            // null. Selection is handled by ActivityEventHandler2 with case 5.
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
        // Despite the names, the second argument is cast to a Flow and the first captured value to
        // an Int.
        6 -> {
            val hostContext  = arg1 as Context
            val urlPath      = arg2 as Flow<*>
            val optionsMap   = captured1 as Int
            val bottomPadDp  = captured2 as Int?
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.k(
                hostContext,
                urlPath,
                optionsMap,
                ((bottomPadDp ?: 0) * hostContext.resources.displayMetrics.density).toInt()
            )
        }

        // Calls a composable with the captured modifier and callback, passing a fixed 1 instead of
        // the incoming Int.
        7 -> {
            val composer      = arg1 as Composer
            // The cast only checks the type; the value is discarded.
            arg2 as Int
            val modifier      = captured1 as Modifier
            val onArrowClick  = captured2 as (Any?) -> Unit
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.Z522Z.z2zz(modifier, onArrowClick, composer, 1)
            Unit
        }

        // Follows the same pattern as case 7: the incoming Int is checked and dropped, and 1 is
        // passed on.
        8 -> {
            val composer      = arg1 as Composer
            arg2 as Int
            val tapBehaviour  = captured1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.z2zZ
            val modifier      = captured2 as Modifier
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z22.z2Z5z(tapBehaviour, modifier, composer, 1)
            Unit
        }

        // Treats arg1 as the tap offset and ignores the second Offset. The coordinates are
        // truncated to whole numbers before conversion.
        9 -> {
            val tapOffset = arg1 as Offset
            arg2 as Offset
            val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Z522Z(
                com.moloco.sdk.internal.publisher.z2z2z.z2zz(tapOffset.x.toInt()),
                com.moloco.sdk.internal.publisher.z2z2z.z2zz(tapOffset.y.toInt())
            )
            val renderer = captured1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.Z55Z5
            // Records the tap position on the renderer before either path below runs, so it is set
            // even when a callback takes over.
            renderer.Z5252 = position
            val onClick = captured2 as (() -> Unit)?
            if (onClick != null) {
                onClick()
            } else {
                // Builds a second position from the same coordinates for the renderer's own click
                // handling.
                val clickPosition = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Z522Z(
                    com.moloco.sdk.internal.publisher.z2z2z.z2zz(tapOffset.x.toInt()),
                    com.moloco.sdk.internal.publisher.z2z2z.z2zz(tapOffset.y.toInt())
                )
                renderer.z2Z5z(clickPosition)
            }
            Unit
        }

        // A supplied callback replaces the built-in click handling entirely.
        10 -> {
            val tapOffset = arg1 as Offset
            arg2 as Offset
            val onClick = captured1 as (() -> Unit)?
            if (onClick != null) {
                onClick()
            } else {
                // Converts pixels to dp with the system density after truncating to whole pixels.
                // For example, 330.9 px at density 2.75 becomes 330 / 2.75 = 120.0.
                val x = tapOffset.x.toInt() / Resources.getSystem().displayMetrics.density
                val y = tapOffset.y.toInt() / Resources.getSystem().displayMetrics.density
                val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Z522Z(x, y)
                val creativeRendererContext = captured2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.z2z5Z
                val clickThroughUrl = creativeRendererContext.zz5z2.z2Z5z
                // Without a click-through URL the tap does nothing further.
                if (clickThroughUrl != null) {
                    val clickState = creativeRendererContext.z2Z55
                    // The pending events are sent only while the list is non-null.
                    val pendingEvents = clickState.pendingEvents as List<*>?
                    if (pendingEvents != null) {
                        val sources = (clickState.source as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.Z522z).z2Z5z()
                        val config = clickState.config as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Z55Z5
                        (clickState.tracker as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.z52zz)
                            .z2Z5z(pendingEvents, null, null, null, sources, config, position)
                        // Clearing the list makes later taps skip this tracking step.
                        clickState.pendingEvents = null
                    }
                    creativeRendererContext.Z2Z.a(clickThroughUrl)
                    // After the URL is handed on, a coroutine is started with the ClickThrough
                    // value.
                    creativeRendererContext.ZZz55.launch(
                        block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.z2Z5z(
                            creativeRendererContext,
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.z2zz.ClickThrough,
                            null
                        )
                    )
                }
            }
            Unit
        }

        else -> {
            // Covers case 1 and every id above 10: runs the callback if one is present, otherwise
            // passes true and the tap position in dp to the captured renderer.
            val tapOffset = arg1 as Offset
            arg2 as Offset
            val onClick = captured1 as (() -> Unit)?
            if (onClick != null) {
                onClick()
            } else {
                val x = tapOffset.x.toInt() / Resources.getSystem().displayMetrics.density
                val y = tapOffset.y.toInt() / Resources.getSystem().displayMetrics.density
                val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Z522Z(x, y)
                (captured2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z55Z5)
                    .zZ5Z2(true, position)
            }
            Unit
        }
    }
}
