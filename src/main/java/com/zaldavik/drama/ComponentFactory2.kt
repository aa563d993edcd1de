/*
 * A zero-argument function object that builds one component per call, chosen by the index fixed at
 * construction. Indexes 0 to 28 select parsers, serializers and resolvers; any other value,
 * negatives included, gives ActionTemplateResolver.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Lambda

internal class ComponentFactory2(
    private val parser: ParserComponent,
    private val index: Int
) : Lambda<Any>(0), () -> Any {

    /**
     * A new instance is built on every call; for example, the factory with index 2 returns a fresh
     * ValueTemplateResolver(parser) each time, the only case that receives the parser.
     */
    override fun invoke(): Any = when (index) {

        0  -> ValueJsonParser()
        1  -> ValueTemplateParser()
        2  -> ValueTemplateResolver(parser)
        3  -> DictJsonSerializer()
        4  -> DictTemplateSerializer()
        5  -> DictTemplateResolver()
        6  -> EdgeInsetsJsonParser()
        7  -> EdgeInsetsSerializer()
        8  -> Factory8(0)

        9  -> DivJsonParser()
        10 -> DivTemplateParser()
        11 -> Factory8(1)
        12 -> AnimatorJsonParser()
        13 -> AnimatorTemplateParser()
        14 -> AnimatorTemplateResolver()
        15 -> ArrayValueTemplateResolver()
        16 -> ArrayRemoveValueJsonParser()
        17 -> ArrayRemoveValueTemplateParser()

        18 -> ClearFocusSerializer()
        19 -> ClearFocusSerializer2()
        20 -> DivTemplateResolver2()
        21 -> FocusElementSerializer()
        22 -> FocusElementSerializer2()
        23 -> ElementIdTemplateResolver()
        24 -> HideTooltipJsonParser()
        25 -> HideTooltipSerializer()

        26 -> HideTooltipTemplateResolver()
        27 -> ActionJsonParser()
        28 -> ActionTemplateParser()

        else -> ActionTemplateResolver()
    }
}
