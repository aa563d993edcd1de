// Bodies of DispatchFunction that run library internals (Compose's internal StateObjectImpl, kotlinx.serialization's
// TripleSerializer's private element serializers): no public API of the served libraries reaches them,
// so they stay out of the build (moved here unchanged from DispatchFunction.invoke's when; the InMobi kinds are back).
package com.zaldavik.drama

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.StateObjectImpl
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer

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

            else -> null
        }
}
