// Bodies of DispatchFunction that run library internals (Compose snapshot state, kotlinx.serialization's
// TripleSerializer, the InMobi SDK's obfuscated classes): no public API of the served libraries reaches them,
// so they stay out of the build (moved here unchanged from DispatchFunction.invoke's when).
package com.zaldavik.drama

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.StateObjectImpl
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer
import org.json.JSONObject

private fun DispatchFunction.libraryBodies(arg: Any?): Any? {
        return when (selector) {
            5 -> {
                (arg as? StateObjectImpl)?.ZZZ55(4)
                (captured as MutableScatterSet<Any?>).zZ5Z2(arg)
                Unit
            }

            15 -> {
                arg as ClassSerialDescriptorBuilder
                val serializer = captured as TripleSerializer<*, *, *>
                ClassSerialDescriptorBuilder.z2zz(arg, "first", serializer.z2zz.descriptor)
                ClassSerialDescriptorBuilder.z2zz(arg, "second", serializer.z2Z5z.descriptor)
                ClassSerialDescriptorBuilder.z2zz(arg, "third", serializer.z2z5Z.descriptor)
                Unit
            }

            20 -> com.inmobi.media.X5.a(
                captured as com.inmobi.media.X5,
                arg as JSONObject?,
            )

            21 -> com.inmobi.media.Z.a(
                captured as com.inmobi.media.Z,
                arg as com.inmobi.media.W?,
            )

            22 -> com.inmobi.media.a2.a(
                captured as com.inmobi.media.a2<*, *>,
                arg as com.inmobi.media.c6?,
            )

            23 -> {
                arg as Short
                com.inmobi.media.ee.a(captured as com.inmobi.media.ve, arg)
            }

            24 -> {
                arg as Boolean
                com.inmobi.media.gi.a(captured as com.inmobi.media.gi<*>, arg)
            }

            25 -> com.inmobi.media.hf.a(
                captured as com.inmobi.media.hf,
                arg as Throwable?,
            )

            26 -> com.inmobi.media.jb.a(
                captured as com.inmobi.media.kb<*, *>,
                arg as com.inmobi.media.W?,
            )

            27 -> com.inmobi.media.kk.a(
                captured as com.inmobi.media.kk,
                arg as com.inmobi.media.I2?,
            )

            28 -> com.inmobi.media.la.a(
                captured as com.inmobi.media.la<*, *>,
                arg as com.inmobi.media.c6?,
            )

            else -> com.inmobi.media.t5.a(
                captured as com.inmobi.media.t5<*>,
                arg as Throwable?,
            )
        }
}
