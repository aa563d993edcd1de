/*
 * Builds one parser, resolver or serializer bound to module, chosen by staticIndex. Each invoke
 * returns a fresh instance, so a caller holding this lambda gets a new object on every call.
 */
package com.zaldavik.drama

/**
 * staticIndex is fixed at construction, so one instance always yields the same kind of object.
 */
class ServiceFactoryLambda2(val module: ParserComponent, val staticIndex: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (staticIndex) {
            0 -> EntityJsonParser(module)
            1 -> EntityTemplateParser(module)
            2 -> EntityTemplateResolver(module)
            3 -> ValueJsonParser(module)
            4 -> ValueTemplateParser(module)
            // The IndexedEntityParser branches differ only in the second argument: index 5 gives
            // 18, 8 gives 19, 14 gives 20, 20 gives 21, and any value outside 0 to 28, negatives
            // included, gives 22.
            5 -> IndexedEntityParser(module, 18)
            6 -> ValueTemplateResolver(module)
            7 -> TextStyleSerializer(module)
            8 -> IndexedEntityParser(module, 19)
            9 -> PropertyJsonParser(module)
            10 -> FadeTransitionParser(module)
            11 -> PropertyTemplateParser(module)
            12 -> ContainerTemplate(module)
            13 -> PropertyTemplateResolver(module)
            14 -> IndexedEntityParser(module, 20)
            15 -> ElementJsonParser(module)
            16 -> ElementTemplateParser(module)
            17 -> ElementTemplateResolver(module)
            18 -> ItemJsonParser(module)
            19 -> ItemTemplateParser(module)
            20 -> IndexedEntityParser(module, 21)
            21 -> FillJsonConverter(module)
            22 -> StrokeStyleSerializer(module)
            23 -> ItemTemplateResolver(module)
            24 -> NodeJsonParser(module)
            25 -> TemplateSerializer2(module)
            26 -> NodeTemplateResolver(module)
            27 -> ContainerTemplateParser(module)
            28 -> NodeEntityParser(module)
            else -> IndexedEntityParser(module, 22)
        }
    }
}
