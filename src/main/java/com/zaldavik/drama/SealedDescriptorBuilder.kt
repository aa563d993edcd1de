package com.zaldavik.drama

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

class SealedDescriptorBuilder(
    val serializer: SealedClassSerializer<Any>,
    val index: Int
) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(objectSd: ClassSerialDescriptorBuilder) {
        when (index) {
            0 -> {
                objectSd.element("type", StringSerializer.descriptor)
                objectSd.element(
                    "value", buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<${serializer.baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL
                    ) {
                        SealedDescriptorBuilder(
                            serializer, 1
                        ).invoke(this)
                    }
                )
                objectSd.z2Z5z = serializer.z2Z5z
            }
            else -> {
                serializer.zZ5Z5.forEach {
                    objectSd.element(it.key, it.value.descriptor)
                }
            }
        }
    }
}
