/*
 * Maps an index to a newly created component, so each invoke returns a fresh instance. Indexes 0
 * through 28 each select a specific type. Any other value, including negative ones, falls through
 * to ColorTemplateResolver.
 */
package com.zaldavik.drama

/**
 * Creates a new component for the given index.
 */
class ObjectFactory(parser: ParserComponent, private val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> EntrySerializer()
            1 -> EntryTemplateParser()
            2 -> EntryTemplateResolver()
            3 -> TextValueSerializer()
            4 -> TextValueTemplateParser()
            // Factory8 receives a different int for each index that uses it: 5 gives 17, 8 gives
            // 18, 11 gives 19, 23 gives 20, and 26 gives 21.
            5 -> Factory8(17)
            6 -> ItemSerializer()
            7 -> ItemTemplateParser()
            8 -> Factory8(18)
            9 -> ContentSerializer()
            10 -> ContentTemplateParser()
            11 -> Factory8(19)
            12 -> SolidColorSerializer()
            13 -> SolidColorTemplateParser()
            14 -> SolidColorTemplateResolver()
            15 -> StyleSerializer()
            16 -> StyleTemplateParser()
            17 -> StyleTemplateResolver()
            18 -> SolidBackgroundParser()
            19 -> SolidBackgroundSerializer()
            20 -> EntityTemplateResolver4()
            21 -> TextTypeSerializer()
            22 -> TextTypeTemplateParser()
            23 -> Factory8(20)
            24 -> EnabledSerializer()
            25 -> ParserComponent3()
            26 -> Factory8(21)
            27 -> SolidSerializer()
            28 -> SolidTemplateParser()
            else -> ColorTemplateResolver()
        }
    }
}
