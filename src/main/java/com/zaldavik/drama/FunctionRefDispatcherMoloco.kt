@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.zaldavik.drama

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * The branches of FunctionRefDispatcher that call the Moloco SDK's internal renderer and publisher
 * classes (kinds 5 to 18 and the default kind, and the button-rendered constructor of kind 9). Moloco is
 * not served and no public API reaches these internals, so they stay here, unchanged and excluded.
 */
fun molocoButtonRenderedRef(o: Any?): FunctionRefDispatcher = FunctionRefDispatcher(1, o, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z22::class.java, "onButtonRendered", "onButtonRendered(Lcom/moloco/sdk/xenoss/sdkdevkit/android/core/services/CustomUserEventBuilderService\$UserInteraction\$Button;)V", 0, 9)

@Suppress("UNCHECKED_CAST")
fun FunctionRefDispatcher.invokeMoloco(p1: Any?): Any? {
        when (dispatchId) {
            5 -> {
                val bid = p1 as com.moloco.sdk.internal.ortb.model.ZZZ52
                return com.moloco.sdk.internal.publisher.n.a(this.receiver as com.moloco.sdk.internal.publisher.n, bid)
            }

            6 -> {
                var isAudioVideo = false
                val bid = p1 as com.moloco.sdk.internal.ortb.model.ZZZ52
                val publisher = this.receiver as com.moloco.sdk.internal.publisher.z52
                publisher.z2zz(null)

                val metaList = bid.zZ5Z2.z2z5Z
                if (metaList != null) {
                    isAudioVideo = metaList.z2zz == true
                }

                val ad = publisher.Z55Zz
                val recorder = publisher.ZZz2z
                val rendererConfig = publisher.Z
                val eventService = publisher.ZZz55
                val internalService = publisher.z2z52
                val optionalText = bid.z2z5Z
                val bidExtra = bid.zZ5Z2
                val result: Any?

                if (isAudioVideo) {
                    val flag = bidExtra.z2z5Z?.z2Z5z?.z2zz ?: true
                    val services = com.moloco.sdk.internal.services.z25(internalService, eventService)
                    val locatedService = com.moloco.sdk.service_locator.Z55Z5.z2zz()
                    val transport = com.moloco.sdk.service_locator.Z2Z2.z2Z5z()
                    result = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.zZ222(
                        publisher.zz5z2,
                        bid.z2zz,
                        services,
                        rendererConfig,
                        locatedService,
                        transport,
                        recorder,
                        flag
                    )
                    ad.z2zz = result
                    ad.z2Z5z = bidExtra.zZ5Z2
                    ad.z2z5Z = if (optionalText != null) com.moloco.sdk.internal.publisher.ZZZ2z(optionalText) else null
                } else {
                    publisher.z2Z = publisher.Z2Zz.invoke(bidExtra?.z2zz)
                    publisher.z2Z5Z = bidExtra?.z2zz?.Z522Z
                    val staticRenderer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.Z5Z(
                        publisher.zz5z2,
                        eventService,
                        bid,
                        internalService,
                        rendererConfig,
                        recorder
                    )
                    ad.z2zz = staticRenderer
                    ad.z2Z5z = bidExtra?.zZ5Z2
                    ad.z2z5Z = if (optionalText != null) com.moloco.sdk.internal.publisher.ZZZ2z(optionalText) else null
                    result = staticRenderer
                }

                return result
            }

            7 -> {
                val error = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.zZ5Z2
                val target = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z2z5Z
                if (target.zz5z5) {
                    target.ZZz2z?.z2zz(com.moloco.sdk.internal.publisher.z2z2z.ZZZ2Z(error))
                } else {
                    target.Z5255?.z2zz(com.moloco.sdk.internal.publisher.z2z2z.ZZZ2Z(error))
                }
                return Unit
            }

            8 -> {
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2
                StaticAdActivity.d()?.a(button)
                return Unit
            }

            9 -> {
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2
                (this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z22 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5z).z2Zz5(button)
                return Unit
            }

            10 -> {
                val target = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z52zz
                // 以传入的 Continuation 调用挂起函数
                return (suspend { target.z2Z5z() }).startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }

            11 -> {
                val error = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.Z2Z5
                val adframe = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z25 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z55Z5
                adframe.z2z5Z(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.zZ5Z2(error))
                return Unit
            }

            12 -> {
                val readyToDrawOrBlocked = p1 as Boolean
                val adframe = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z25 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z55Z5
                adframe.zZ5Z5(readyToDrawOrBlocked)
                return Unit
            }

            13 -> {
                val error = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.Z2Z5
                val adframe = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z25 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z55Z5
                adframe.z2z5Z(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.zZ5Z2(error))
                return Unit
            }

            14 -> {
                val readyToDrawOrBlocked = p1 as Boolean
                val adframe = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z25 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z55Z5
                adframe.zZ5Z5(readyToDrawOrBlocked)
                return Unit
            }

            15 -> {
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2
                (this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z22 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5z).z2Zz5(button)
                return Unit
            }

            16 -> {
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2
                (this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z22 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5z).z2Zz5(button)
                return Unit
            }

            17 -> {
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2
                (this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z22 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5z).z2Zz5(button)
                return Unit
            }

            18 -> {
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2
                (this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z22 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5z).z2Zz5(button)
                return Unit
            }

            else -> {

            }
        }

        val target = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.Z55ZZ
        return (suspend { target.z2Z5z() }).startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
}
