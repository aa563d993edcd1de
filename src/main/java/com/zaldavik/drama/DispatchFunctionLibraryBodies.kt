// The body of DispatchFunction that runs kotlinx.serialization's TripleSerializer's private element serializers:
// no public API of the served library reaches them, so it stays out of the build (moved here unchanged from
// DispatchFunction.invoke's when; the InMobi kinds and Compose's kind 5 are back).
package com.zaldavik.drama

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer

private fun DispatchFunction.libraryBodies(arg: Any?): Any? {
        return when (selector) {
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
