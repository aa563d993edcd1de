package com.zaldavik.drama

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao_Impl
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z2Z55
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/*
 * The kinds of MultiBranchFunction whose bodies copy libraries' private code that no public API
 * reaches: WorkManager's generated DAOs' private insert adapters (2, 7, 8, 11), and the Moloco SDK's renderer
 * internals (13-17; Moloco is a stand-in here: these wait for its members). Only those libraries' own code builds these kinds;
 * kept here unchanged and excluded from the build.
 */
@Suppress("UNCHECKED_CAST")
fun MultiBranchFunction.invokeLibraryInternal(p1: Any?): Any? {
        return when (branch) {
            2 -> {
                val connection = p1 as SQLiteConnection
                (primary as SystemIdInfoDao_Impl).z2Z5z.z2z5Z(connection, secondary as SystemIdInfo)
                Unit
            }
            7 -> {
                val connection = p1 as SQLiteConnection
                (primary as WorkNameDao_Impl).z2Z5z.z2z5Z(connection, secondary as WorkName)
                Unit
            }
            8 -> {
                val connection = p1 as SQLiteConnection
                (primary as WorkProgressDao_Impl).z2Z5z.z2z5Z(connection, secondary as WorkProgress)
                Unit
            }
            11 -> {
                val connection = p1 as SQLiteConnection
                (primary as WorkTagDao_Impl).z2Z5z.z2z5Z(connection, secondary as WorkTag)
                Unit
            }
            13 -> {
                p1 as Boolean
                val ad = createAdInfo((secondary as com.moloco.sdk.internal.publisher.Z522Z).Z2Z)
                (primary as com.moloco.sdk.internal.publisher.z2Zz2).onRewardedVideoCompleted(ad)
                Unit
            }
            14 -> {
                val event = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.zZ5Z5
                val renderer = primary as z2Z55
                val flow = renderer.Z55Zz
                if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5Z.zZ5Z5) {
                    flow.value = true
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5Z.z2zz) {
                    flow.value = true
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5Z.z2z5Z) {
                    flow.value = true
                } else {
                    val listener = secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ZZZ55
                    if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5Z.Z522Z) {
                        listener.a(true)
                    } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5Z.z2Zz2) {
                        listener.a()
                    } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5Z.z2Z5z) {
                        listener.a(false)
                    } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2Z5z.z2zz) {
                        listener.b()
                    } else if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.zZ5Z2) {
                        listener.z2zz(event.z2zz)
                    } else if (event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5Z.z2Zz5 &&
                        event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5Z.zZ5Z2
                    ) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            15 -> {
                val url = p1 as String
                (primary as Function0<Unit>).invoke()
                (secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.Z2Z2?)?.a(url)
                Unit
            }
            16 -> {
                val bounds = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2
                (secondary as MutableState<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2>).value = bounds
                (primary as Function1<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2, Unit>).invoke(bounds)
                Unit
            }
            17 -> {
                // Reports the position and size in dp once the layout is visible and has changed
                val coordinates = p1 as LayoutCoordinates
                val style = primary as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2
                val selectorObj = style.z2zz
                val x = coordinates.positionInRoot().x.toInt() /
                    Resources.getSystem().displayMetrics.density
                val y = coordinates.positionInRoot().y.toInt() /
                    Resources.getSystem().displayMetrics.density
                val metadata = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Z522Z(x, y)
                val height = coordinates.size.height / Resources.getSystem().displayMetrics.density
                val width = coordinates.size.width / Resources.getSystem().displayMetrics.density
                val selectorBase = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.z2Zz2(width, height)
                val txtAd = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2(
                    selectorObj, metadata, selectorBase
                )
                if (height > 0.0f && width > 0.0f && txtAd != style) {
                    (secondary as Function1<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2, Unit>)
                        .invoke(txtAd)
                }
                Unit
            }
            else -> null
        }
}
