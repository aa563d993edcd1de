// Kinds 21 and 22 reach kotlinx-serialization's internal createMarkedEnumSerializer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlinx.serialization.internal.createMarkedEnumSerializer
import kotlinx.serialization.json.Json

/**
 * A provider whose factoryId picks the one dependency to build. Nothing is cached here, so each
 * invoke runs its branch again.
 */
class DependencyFactory(@JvmField val factoryId: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Ids 0 through 28 each have their own branch. Any other value, including a negative one,
        // falls through to a Json built from Json.Default with BuilderLambda(12).
        return when (factoryId) {
            0 -> com.inmobi.media.q6.c()
            1 -> com.inmobi.media.q6.e()
            2 -> com.inmobi.media.q6.b()
            3 -> com.inmobi.media.q6.d()
            4 -> com.inmobi.media.q6.f()
            5 -> com.inmobi.media.x9.b()
            6 -> com.inmobi.media.xi.a()
            7 -> com.inmobi.media.y3.b()
            8 -> com.inmobi.media.yh.a()
            9 -> com.inmobi.media.z5.C()
            10 -> com.inmobi.media.z5.c()
            11 -> com.inmobi.media.z5.a()
            12 -> com.inmobi.media.z5.D()
            13 -> com.inmobi.media.z5.d()
            14 -> com.inmobi.media.z5.b()
            15 -> com.moloco.sdk.acm.http.Z522Z(
                com.moloco.sdk.acm.http.z2zz.z2zz,
                com.moloco.sdk.acm.http.z2zz.z2Z5z
            )
            16 -> ClientFactory.create(BuilderLambda(8))
            17 -> com.moloco.sdk.internal.Z5252(com.moloco.sdk.service_locator.Z2Z2.z2Z5z())
            18 -> {
                // This value is read once, so the same value feeds the model and three of the
                // outer constructor's arguments.
                val sharedValue = com.moloco.sdk.internal.Z55Z2.z2z5Z
                val model = com.moloco.sdk.internal.ortb.model.z2Zz2(30u, sharedValue)
                // One model instance fills both of the first two arguments.
                com.moloco.sdk.internal.ortb.model.ZZz5z(
                    model,
                    model,
                    com.moloco.sdk.internal.ortb.model.z2Z5z(sharedValue),
                    com.moloco.sdk.internal.ortb.model.z(sharedValue),
                    com.moloco.sdk.internal.ortb.model.Z55Z2()
                )
            }
            19 -> com.moloco.sdk.internal.z2zZ(com.moloco.sdk.service_locator.Z2Z2.z2Z5z())
            20 -> com.moloco.sdk.internal.ortb.zZ5Z5(com.moloco.sdk.internal.zZ225.z2zz.value)
            // The constants from values() pair with the names by position, so "top" goes with the
            // first constant. The name array and the null-annotation array each need one entry per
            // constant, in the same order.
            21 -> createMarkedEnumSerializer(
                "com.moloco.sdk.internal.ortb.model.VerticalAlignment",
                com.moloco.sdk.internal.ortb.model.zz5zz.values(),
                arrayOf("top", "center", "bottom"),
                arrayOf<Array<Annotation>?>(null, null, null)
            )
            // The same pairing applies here with five constants. A new constant needs a name and a
            // null annotation slot added at its position.
            22 -> createMarkedEnumSerializer(
                "com.moloco.sdk.internal.ortb.model.HorizontalAlignment",
                com.moloco.sdk.internal.ortb.model.Z2z.values(),
                arrayOf("start", "center", "end", "left", "right"),
                arrayOf<Array<Annotation>?>(null, null, null, null, null)
            )
            // Kind 25 fills only the first slot; the other two stay null.
            23 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z2z22(
                DependencyFactory(25), null, null
            )
            // Kinds 26 to 28 fill all three slots. Each is its own DependencyFactory whose invoke
            // returns Unit.
            24 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z2z22(
                DependencyFactory(26), DependencyFactory(27), DependencyFactory(28)
            )
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> Json(Json.Default, BuilderLambda(12))
        }
    }
}
