package com.zaldavik.drama

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** A payload model of the app's JSON, with no fields; [PayloadModelSerializers] hands out its serializer. */
class PayloadModel

/** The serializer of [PayloadModel]: an object with no elements. */
object PayloadModelSerializer : KSerializer<PayloadModel> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("PayloadModel")

    override fun serialize(encoder: Encoder, value: PayloadModel) {
        encoder.encodeStructure(descriptor) {}
    }

    override fun deserialize(decoder: Decoder): PayloadModel = decoder.decodeStructure(descriptor) {
        while (decodeElementIndex(descriptor) != CompositeDecoder.DECODE_DONE) {
        }
        PayloadModel()
    }
}
