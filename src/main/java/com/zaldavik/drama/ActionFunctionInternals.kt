// Branches of ActionFunction moved here unchanged, out of the build: library lambdas that reach private code no
// public API reaches (Compose's ComposerKt slot removal, kind 1; Moloco's ad renderer internals, kinds 6 and up).
// Nothing in the app builds these kinds.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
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

internal class ActionFunctionInternals(
    @JvmField val caseId: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (caseId) {

        1 -> {
            val rememberManager  = captured1 as RememberManager
            val fallbackWriter   = captured2 as SlotWriter
            val groupIdx         = arg1 as Int
            when (arg2) {
                is ComposeNodeLifecycleCallback -> rememberManager.deactivating(arg2)
                is RememberObserverHolder -> {
                    if (arg2.wrapped !is ReusableRememberObserver) {
                        ComposerKt.Z522Z(fallbackWriter, groupIdx, arg2)
                        rememberManager.forgetting(arg2)
                    }
                }
                is RecomposeScopeImpl -> {
                    ComposerKt.Z522Z(fallbackWriter, groupIdx, arg2)
                    arg2.release()
                }
            }
            Unit
        }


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

        7 -> {
            val composer      = arg1 as Composer
            arg2 as Int
            val modifier      = captured1 as Modifier
            val onArrowClick  = captured2 as (Any?) -> Unit
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.Z522Z.z2zz(modifier, onArrowClick, composer, 1)
            Unit
        }

        8 -> {
            val composer      = arg1 as Composer
            arg2 as Int
            val tapBehaviour  = captured1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.z2zZ
            val modifier      = captured2 as Modifier
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z22.z2Z5z(tapBehaviour, modifier, composer, 1)
            Unit
        }

        9 -> {
            val tapOffset = arg1 as Offset
            arg2 as Offset
            val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Z522Z(
                com.moloco.sdk.internal.publisher.z2z2z.z2zz(Offset.z2z5Z(tapOffset.z2zz).toInt()),
                com.moloco.sdk.internal.publisher.z2z2z.z2zz(Offset.zZ5Z2(tapOffset.z2zz).toInt())
            )
            val renderer = captured1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.Z55Z5
            renderer.Z5252 = position
            val onClick = captured2 as (() -> Unit)?
            if (onClick != null) {
                onClick()
            } else {
                val clickPosition = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Z522Z(
                    com.moloco.sdk.internal.publisher.z2z2z.z2zz(Offset.z2z5Z(tapOffset.z2zz).toInt()),
                    com.moloco.sdk.internal.publisher.z2z2z.z2zz(Offset.zZ5Z2(tapOffset.z2zz).toInt())
                )
                renderer.z2Z5z(clickPosition)
            }
            Unit
        }

        10 -> {
            val tapOffset = arg1 as Offset
            arg2 as Offset
            val onClick = captured1 as (() -> Unit)?
            if (onClick != null) {
                onClick()
            } else {
                val x = Offset.z2z5Z(tapOffset.z2zz).toInt() / Resources.getSystem().displayMetrics.density
                val y = Offset.zZ5Z2(tapOffset.z2zz).toInt() / Resources.getSystem().displayMetrics.density
                val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Z522Z(x, y)
                val creativeRendererContext = captured2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.z2z5Z
                val clickThroughUrl = creativeRendererContext.zz5z2.z2Z5z
                if (clickThroughUrl != null) {
                    val clickState = creativeRendererContext.z2Z55
                    val pendingEvents = clickState.pendingEvents as List<*>?
                    if (pendingEvents != null) {
                        val sources = (clickState.source as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.Z522z).z2Z5z()
                        val config = clickState.config as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Z55Z5
                        (clickState.tracker as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.z52zz)
                            .z2Z5z(pendingEvents, null, null, null, sources, config, position)
                        clickState.pendingEvents = null
                    }
                    creativeRendererContext.Z2Z.a(clickThroughUrl)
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
            val tapOffset = arg1 as Offset
            arg2 as Offset
            val onClick = captured1 as (() -> Unit)?
            if (onClick != null) {
                onClick()
            } else {
                val x = Offset.z2z5Z(tapOffset.z2zz).toInt() / Resources.getSystem().displayMetrics.density
                val y = Offset.zZ5Z2(tapOffset.z2zz).toInt() / Resources.getSystem().displayMetrics.density
                val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Z522Z(x, y)
                (captured2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z55Z5)
                    .zZ5Z2(true, position)
            }
            Unit
        }
    }
}
