/*
 * Acts as a no-argument function that builds a fresh object picked by the index given at
 * construction; each call to invoke creates a new instance and nothing is cached.
 */
package com.zaldavik.drama

class FactoryLambda2(
    w: ParserComponent,
    private val index: Int
) : () -> Any {
    /**
     * Indices 0 to 28 each map to one type; any other value, such as -1 or 29, falls through to
     * IntegerTemplateResolver.
     */
    override fun invoke(): Any = when (index) {
        0 -> Factory0()
        1 -> Factory1()
        2 -> Factory2()
        3 -> Factory3()
        4 -> NonModalSerializer()
        5 -> DefaultTemplateResolver2()
        6 -> ResolutionParser()
        7 -> BuiltInParserComponent2()
        8 -> Factory8(0x16)
        9 -> Factory9()
        10 -> Factory10()
        11 -> Factory11()
        12 -> IndexValueJsonParser()
        13 -> Factory13()
        14 -> TemplateResolverImpl2()
        15 -> IntegerValueSerializer()
        16 -> IntegerTemplateSerializer()
        17 -> Factory17()
        18 -> Factory18()
        19 -> Factory19()
        20 -> EntityTemplateResolver3()
        21 -> Factory21()
        22 -> Factory22()
        23 -> Factory23()
        24 -> Factory24()
        25 -> Factory25()
        26 -> DoubleValueTemplateResolver()
        27 -> OffsetJsonConverter()
        28 -> OffsetTemplateSerializer()
        else -> IntegerTemplateResolver()
    }
}
