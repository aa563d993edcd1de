/*
 * Creates a new parser or serializer bound to owner on every call, picked by the index fixed at
 * construction.
 */
package com.zaldavik.drama

class ServiceFactoryLambda(
    private val owner: ParserComponent, 
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        // Indexes 17, 20 and 26 all build ParserWrapper, told apart by the second argument 14, 15
        // or 16. Any index outside 0 to 28, negatives included, falls through to
        // RelativeSizeParser, so an out-of-range index never throws.
        return when (index) {
            0 -> AnimationSerializer(owner)
            1 -> ElementParser(owner)
            2 -> BlockParser(owner)
            3 -> FieldParser(owner)
            4 -> GroupParser(owner)
            5 -> HandlerParser(owner)
            6 -> NodeParser(owner)
            7 -> SlideOverlapTransitionSerializer(owner)
            8 -> OptionParser(owner)
            9 -> PropertyParser(owner)
            10 -> RecordParser(owner)
            11 -> SectionParser(owner)
            12 -> TemplateParser(owner)
            13 -> ListParser(owner)
            14 -> RangeParser(owner)
            15 -> ItemsSerializer(owner)
            16 -> DivEntityResolver(owner)
            17 -> ParserWrapper(owner, 14)
            18 -> StateParser(owner)
            19 -> StyleParser(owner)
            20 -> ParserWrapper(owner, 15)
            21 -> ValueSerializer4(owner)
            22 -> PatchParser(owner)
            23 -> VariableParser(owner)
            24 -> BuiltInParserComponent(owner)
            25 -> TriggerParser(owner)
            26 -> ParserWrapper(owner, 16)
            27 -> SizeJsonConverter(owner)
            28 -> DimensionConverter(owner)
            else -> RelativeSizeParser(owner)
        }
    }
}
