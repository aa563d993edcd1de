/*
 * Fills serial descriptors for a sealed class serializer on two levels. Index 0 describes the
 * outer object as a string "type" element plus a contextual "value" element. The builder for
 * "value" is a new instance with index 1, which lists each subclass. The result matches a sealed
 * value encoded as a type name plus its payload.
 */
package com.zaldavik.drama

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerialInfo
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors
import kotlinx.serialization.descriptors.elementNames

@OptIn(InternalSerializationApi::class)
class SealedDescriptorBuilder(
    val serializer: SealedClassSerializer<Any>,
    val index: Int
) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(objectSd: ClassSerialDescriptorBuilder) {
        when (index) {
            0 -> {
                objectSd.element("type", String.serializer().descriptor)
                objectSd.element(
                    "value", buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<${serializer.baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL
                    ) {
                        // Index 1 fills the nested descriptor named after the base class, e.g.
                        // Sealed<Shape> for a base class Shape.
                        SealedDescriptorBuilder(
                            serializer, 1
                        ).invoke(this)
                    }
                )
                // The class's serial-info annotations, as the serializer was given them.
                objectSd.annotations = serializer.baseClass.java.annotations.filter {
                    it.annotationClass.java.isAnnotationPresent(SerialInfo::class.java)
                }
            }
            else -> {
                // The subclasses by serial name, as the serializer's own descriptor lists them.
                val subclasses = serializer.descriptor.getElementDescriptor(1)
                // Element 1 is the "value" descriptor; each subclass name is paired in order with
                // its descriptor.
                subclasses.elementNames.zip(subclasses.elementDescriptors.toList()).forEach {
                    objectSd.element(it.first, it.second)
                }
            }
        }
    }
}
