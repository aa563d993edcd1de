/*
 * Provides converters and type checks through one function class, where the kind number picks the
 * behaviour inside invoke. Each companion value is an instance fixed to one kind. String
 * converters map exact lowercase words to enum constants, and reverse converters read a name
 * property off a constant. The remaining kinds test the input's type. The later companion entries
 * are aliases that point at the same instances.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Lambda

/**
 * arity is passed to Lambda and is 1 for every instance here, while kind is only read in invoke.
 */
class TypeChecks(
    arity: Int,
    val kind: Int
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    companion object {
        val stringToFontWeight = TypeChecks(1, 5)

        val fontWeightCssName = TypeChecks(1, 6)

        val stringToAlignment = TypeChecks(1, 7)

        val alignmentApiName = TypeChecks(1, 8)

        val stringToOrientation = TypeChecks(1, 9)

        val orientationApiName = TypeChecks(1, 10)

        val stringToScrollMode = TypeChecks(1, 11)

        val scrollModeApiName = TypeChecks(1, 12)

        val stringToAutoMode = TypeChecks(1, 13)

        val autoModeValue = TypeChecks(1, 14)

        /**
         * This check and isDimensionUnitAlt, kind 4, both return input is DimensionUnit.
         */
        val isDimensionUnit = TypeChecks(1, 0)

        val stringToValueKind = TypeChecks(1, 1)

        val valueKindApiName = TypeChecks(1, 2)

        val isEasingType = TypeChecks(1, 3)

        val isDimensionUnitAlt = TypeChecks(1, 4)

        val isHorizontalAlignment = TypeChecks(1, 15)

        val isVerticalAlignment = TypeChecks(1, 16)

        val isAlignment = TypeChecks(1, 17)

        val isOrientation = TypeChecks(1, 18)

        val isAutoMode = TypeChecks(1, 19)

        val isScrollMode = TypeChecks(1, 20)

        val isVisibility = TypeChecks(1, 21)

        val isHorizontalAlignmentAlt = TypeChecks(1, 22)

        val isVerticalAlignmentAlt = TypeChecks(1, 23)

        val isHorizontalAlignmentAlt2 = TypeChecks(1, 24)

        val isVerticalAlignmentAlt2 = TypeChecks(1, 25)

        val isContentScaleMode = TypeChecks(1, 26)

        val isVisibilityAlt = TypeChecks(1, 27)

        val isHorizontalAlignmentAlt3 = TypeChecks(1, 28)

        val isVerticalAlignmentAlt3 = TypeChecks(1, 29)

        val isEdge = TypeChecks(1, 30)

        val isContentScale2 = TypeChecks(1, 31)

        val isFontWeight = TypeChecks(1, 32)

        // The same checks and converters under the names other callers use.
        @JvmField val SANS_FAMILY = fontWeightCssName

        @JvmField val SERIF_FAMILY = stringToFontWeight

        @JvmField val ORIENTATION_WRITER = orientationApiName

        @JvmField val ORIENTATION_READER = stringToOrientation

        /**
         * These three names hold the very same instances as isDimensionUnit and isEasingType, not
         * copies.
         */
        val isDimensionValue = isDimensionUnit

        val unitValidator = isDimensionUnit

        val easingTypeCheck = isEasingType
    }

    /**
     * Check kinds return a Boolean, string converters return an enum constant or null, and reverse
     * converters return a property value, so callers must cast the result.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> input is DimensionUnit
            // Matching is exact and case-sensitive, so "Integer" gives null rather than INTEGER,
            // and input that is not a String makes the cast throw.
            1 -> when (input as String) {
                "string" -> ValueKind.STRING
                "integer" -> ValueKind.INTEGER
                "number" -> ValueKind.NUMBER
                "boolean" -> ValueKind.BOOLEAN
                "datetime" -> ValueKind.DATETIME
                "color" -> ValueKind.COLOR
                "url" -> ValueKind.URL
                "dict" -> ValueKind.DICT
                "array" -> ValueKind.ARRAY
                else -> null
            }
            // Reverse converters cast without checking, so a constant of another type, or null,
            // throws.
            2 -> (input as ValueKind).apiName
            3 -> input is EasingType
            4 -> input is DimensionUnit
            // Only these four words map to a weight, and any other text gives null.
            5 -> when (input as String) {
                "light" -> FontWeight.LIGHT
                "medium" -> FontWeight.MEDIUM
                "regular" -> FontWeight.REGULAR
                "bold" -> FontWeight.BOLD
                else -> null
            }
            6 -> (input as FontWeight).cssName
            7 -> when (input as String) {
                "start" -> Alignment.START
                "center" -> Alignment.CENTER
                "end" -> Alignment.END
                else -> null
            }
            8 -> (input as Alignment).apiName
            9 -> when (input as String) {
                "horizontal" -> Orientation2.HORIZONTAL
                "vertical" -> Orientation2.VERTICAL
                else -> null
            }
            10 -> (input as Orientation2).label
            11 -> when (input as String) {
                "paging" -> ScrollMode.PAGING
                "default" -> ScrollMode.DEFAULT
                else -> null
            }
            12 -> (input as ScrollMode).apiName
            13 -> when (input as String) {
                "none" -> AutoMode.NONE
                "auto" -> AutoMode.AUTO
                else -> null
            }
            14 -> (input as AutoMode).value
            15 -> input is HorizontalAlignment
            16 -> input is VerticalAlignment
            17 -> input is Alignment
            18 -> input is Orientation2
            19 -> input is AutoMode
            20 -> input is ScrollMode
            21 -> input is Visibility
            // Kinds 22, 24 and 28 repeat the HorizontalAlignment test of kind 15, and kinds 23 and
            // 25 repeat kind 16's VerticalAlignment test.
            22 -> input is HorizontalAlignment
            23 -> input is VerticalAlignment
            24 -> input is HorizontalAlignment
            25 -> input is VerticalAlignment
            26 -> input is ContentScaleMode
            27 -> input is Visibility
            28 -> input is HorizontalAlignment
            // No branch handles 29, so isVerticalAlignmentAlt3 falls to else and tests for
            // VerticalAlignment, as does any other unlisted kind.
            30 -> input is Edge
            31 -> input is ContentScale2
            32 -> input is FontWeight
            else -> input is VerticalAlignment
        }
    }
}
