/*
 * Turns an integer code into a new serializer or parser on every call: codes 0 to 8 give
 * serializers, 9 to 13 give node parsers, and any other value gives TemplateNodeParser.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Lambda

// Creates a new instance of the type selected by arrayCapacity.
class ObjectFactoryLambda(
    config: ParserComponent,
    private val arrayCapacity: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Nothing is cached. For example, 5 builds a RecordSerializer, while -1 or 20 fall to the else
     * branch.
     */
    override fun invoke(): Any? = when (arrayCapacity) {
        0  -> ScalarSerializer()
        1  -> SequenceSerializer()
        2  -> DictionarySerializer()
        3  -> StringTemplateSerializer()
        4  -> FieldSerializer()
        5  -> RecordSerializer()
        6  -> EnumValueSerializer()
        7  -> NumericSerializer()
        8  -> FlagSerializer()
        9  -> TextNodeParser()
        10 -> TokenNodeParser()
        11 -> ExpressionNodeParser()
        12 -> ValueNodeParser()
        13 -> FieldNodeParser()
        else -> TemplateNodeParser()
    }
}
