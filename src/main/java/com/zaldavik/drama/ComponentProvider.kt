/*
 * Builds one parser object per call, chosen by a fixed index, each on the shared ParserComponent.
 * The indices come in groups of three: entity parser, template parser and template resolver, for
 * numbers 1 through 10.
 */
package com.zaldavik.drama

class ComponentProvider(private val component: ParserComponent, private val index: Int) : () -> Any {

    /**
     * A new instance is built on every invoke, and nothing is cached. For example, 5 = 3·1 + 2
     * gives TemplateResolver2, and any index of 29 or more, or below 0, falls through to
     * TemplateResolver10.
     */
    override fun invoke(): Any = when (index) {
        0 -> EntityParser1(component)
        1 -> TemplateParser1(component)
        2 -> TemplateResolver1(component)
        3 -> EntityParser2(component)
        4 -> TemplateParser2(component)
        5 -> TemplateResolver2(component)
        6 -> EntityParser3(component)
        7 -> TemplateParser3(component)
        8 -> TemplateResolver3(component)
        9 -> EntityParser4(component)
        10 -> TemplateParser4(component)
        11 -> TemplateResolver4(component)
        12 -> EntityParser5(component)
        13 -> TemplateParser5(component)
        14 -> TemplateResolver5(component)
        15 -> EntityParser6(component)
        16 -> TemplateParser6(component)
        17 -> TemplateResolver6(component)
        18 -> EntityParser7(component)
        19 -> TemplateParser7(component)
        20 -> TemplateResolver7(component)
        21 -> EntityParser8(component)
        22 -> TemplateParser8(component)
        23 -> TemplateResolver8(component)
        24 -> EntityParser9(component)
        25 -> TemplateParser9(component)
        26 -> TemplateResolver9(component)
        27 -> EntityParser10(component)
        28 -> TemplateParser10(component)
        else -> TemplateResolver10(component)
    }
}
