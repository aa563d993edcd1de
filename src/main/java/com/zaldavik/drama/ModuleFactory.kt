/*
 * Builds one component bound to the given ParserComponent, choosing its class by index, and
 * creates a new instance on each call.
 */
package com.zaldavik.drama

class ModuleFactory(
    private val owner: ParserComponent,
    private val index: Int
) : Function0<Any?> {
    override fun invoke(): Any {
        // Indices 5, 14, 17, 23 and 26 share KindedCodec with kinds 7 through 11. Any index
        // outside 0 to 28, including negatives, falls to ItemTemplateResolver, so a wrong index
        // yields a resolver instead of an error.
        return when (index) {
            0 -> Codec0(owner)
            1 -> Codec1(owner)
            2 -> Codec2(owner)
            3 -> TemplateSerializer7(owner)
            4 -> BooleanTemplateSerializer2(owner)
            5 -> KindedCodec(owner, 7)
            6 -> SizeJsonConverter2(owner)
            7 -> SizeTypeSerializer(owner)
            8 -> Codec8(owner)
            9 -> Codec9(owner)
            10 -> Codec10(owner)
            11 -> Codec11(owner)
            12 -> Codec12(owner)
            13 -> ContentParser(owner)
            14 -> KindedCodec(owner, 8)
            15 -> Codec15(owner)
            16 -> Codec16(owner)
            17 -> KindedCodec(owner, 9)
            18 -> Codec18(owner)
            19 -> Codec19(owner)
            20 -> Codec20(owner)
            21 -> Codec21(owner)
            22 -> TemplateParser(owner)
            23 -> KindedCodec(owner, 10)
            24 -> Codec24(owner)
            25 -> Codec25(owner)
            26 -> KindedCodec(owner, 11)
            27 -> DrawableSerializer(owner)
            28 -> ShapeDrawableJsonParser(owner)
            else -> ItemTemplateResolver(owner)
        }
    }
}
