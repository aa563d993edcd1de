/*
 * Packs many small enum helpers into one function object chosen by an integer kind, so each
 * instance behaves as a single check or converter over Any?. Checks return a Boolean, and parses
 * return an enum constant or null. The companion builds one shared instance per kind from 0
 * through 28, plus four aliases for the converter pairs.
 */
package com.zaldavik.drama

// Each kind is a type check, a string-to-enum parse or an enum-to-string conversion.
public class PropertyNames (val kind: Int) : (Any?) -> Any? {

    /**
     * Dispatches on kind on every call. The kind is never validated, so any value outside 0..27
     * falls to the last branch. Kinds 0 and 20 run the same instance check, as do 3 and 22, and 2,
     * 7 and 8.
     */
    override fun invoke(s: Any?): Any? = when (kind) {
        0 -> (s is VerticalAlignment)
        1 -> (s is PositionMark)
        2 -> (s is StyleVariant)
        3 -> (s is Visibility)
        4 -> (s is Alignment)
        5 -> (s is DimensionUnit)
        6 -> (s is FontWeight)
        7 -> (s is StyleVariant)
        8 -> (s is StyleVariant)
        // Parsing maps each known name to its Anchor and yields null for any other string. A null
        // or non-String argument throws on the cast. For example, "top-right" gives
        // Anchor.TOP_RIGHT, while "Top" gives null because matching is case-sensitive.
        9 -> when (s as String) {
            "left" -> Anchor.LEFT
            "top-left" -> Anchor.TOP_LEFT
            "top" -> Anchor.TOP
            "top-right" -> Anchor.TOP_RIGHT
            "right" -> Anchor.RIGHT
            "bottom-right" -> Anchor.BOTTOM_RIGHT
            "bottom" -> Anchor.BOTTOM
            "bottom-left" -> Anchor.BOTTOM_LEFT
            "center" -> Anchor.CENTER
            else -> null
        }
        // Conversions cast without checking, so passing null or the wrong enum throws instead of
        // returning null.
        10 -> (s as Anchor).jsonValue
        11 -> (s is Anchor)
        12 -> when (s as String) {
            "none" -> ContentScale2.NONE
            "data_change" -> ContentScale2.DATA_CHANGE
            "state_change" -> ContentScale2.STATE_CHANGE
            "any_change" -> ContentScale2.ANY_CHANGE
            else -> null
        }
        13 -> (s as ContentScale2).jsonValue
        14 -> when (s as String) {
            "data_change" -> TransitionTriggerConverter.DATA_CHANGE
            "state_change" -> TransitionTriggerConverter.STATE_CHANGE
            "visibility_change" -> TransitionTriggerConverter.VISIBILITY_CHANGE
            else -> null
        }
        // This conversion reads propertyNames rather than jsonValue from the converter enum.
        15 -> (s as TransitionTriggerConverter).propertyNames
        16 -> when (s as String) {
            "on_condition" -> TriggerType.ON_CONDITION
            "on_variable" -> TriggerType.ON_VARIABLE
            else -> null
        }
        17 -> (s as TriggerType).jsonValue
        18 -> (s is TriggerType)
        19 -> (s is HorizontalAlignment)
        20 -> (s is VerticalAlignment)
        21 -> (s is ScaleMode)
        22 -> (s is Visibility)
        // The reverse direction for this parse is kind 24, which reads ScaleMode.value.
        23 -> when (s as String) {
            "fill" -> ScaleMode.FILL
            "no_scale" -> ScaleMode.NO_SCALE
            "" -> ScaleMode.FIT
            else -> null
        }
        24 -> (s as ScaleMode).value
        25 -> when (s as String) {
            "visible" -> Visibility.VISIBLE
            "invisible" -> Visibility.INVISIBLE
            "gone" -> Visibility.GONE
            else -> null
        }
        26 -> (s as Visibility).jsonValue
        // Kind 27 is the last instance check. Any higher kind, including 28 used by
        // propertyNamesAc, tests whether a String ends with "/" and throws for a null or
        // non-String argument.
        27 -> (s is BlendMode2)

        else -> (s as String).endsWith("/")
    }

    public companion object {
        /**
         * Instances follow kind order. propertyNamesA is kind 0, propertyNamesB is kind 1, and so
         * on through propertyNamesAc at kind 28.
         */
        public val propertyNamesA: PropertyNames = PropertyNames(0)
        public val propertyNamesB: PropertyNames = PropertyNames(1)
        public val propertyNamesC: PropertyNames = PropertyNames(2)
        public val propertyNamesD: PropertyNames = PropertyNames(3)
        public val propertyNamesE: PropertyNames = PropertyNames(4)
        public val propertyNamesF: PropertyNames = PropertyNames(5)
        public val propertyNamesG: PropertyNames = PropertyNames(6)
        public val propertyNamesH: PropertyNames = PropertyNames(7)
        public val propertyNamesI: PropertyNames = PropertyNames(8)
        public val propertyNamesJ: PropertyNames = PropertyNames(9)
        public val propertyNamesK: PropertyNames = PropertyNames(10)
        public val propertyNamesL: PropertyNames = PropertyNames(11)
        public val propertyNamesM: PropertyNames = PropertyNames(12)
        public val propertyNamesN: PropertyNames = PropertyNames(13)
        public val propertyNamesO: PropertyNames = PropertyNames(14)
        public val propertyNamesP: PropertyNames = PropertyNames(15)
        public val propertyNamesQ: PropertyNames = PropertyNames(16)
        public val propertyNamesR: PropertyNames = PropertyNames(17)
        public val propertyNamesS: PropertyNames = PropertyNames(18)
        public val propertyNamesT: PropertyNames = PropertyNames(19)
        public val propertyNamesU: PropertyNames = PropertyNames(20)
        public val propertyNamesV: PropertyNames = PropertyNames(21)
        public val propertyNamesW: PropertyNames = PropertyNames(22)
        public val propertyNamesX: PropertyNames = PropertyNames(23)
        public val propertyNamesY: PropertyNames = PropertyNames(24)
        public val propertyNamesZ: PropertyNames = PropertyNames(25)
        public val propertyNamesAa: PropertyNames = PropertyNames(26)
        public val propertyNamesAb: PropertyNames = PropertyNames(27)
        public val propertyNamesAc: PropertyNames = PropertyNames(28)

        // The converters under the names the enums read them by: to the JSON name, from it.
        @JvmField public val CONDITION_TARGET: PropertyNames = PropertyNames(17)
        @JvmField public val VARIABLE_TARGET: PropertyNames = PropertyNames(16)
        /**
         * DEFAULT_MODE (kind 24) writes a ScaleMode's value and ALTERNATE_MODE (kind 23) parses
         * one, mirroring the TriggerType pair above. They are separate instances from
         * propertyNamesY and propertyNamesX but behave the same.
         */
        @JvmField public val DEFAULT_MODE: PropertyNames = PropertyNames(24)
        @JvmField public val ALTERNATE_MODE: PropertyNames = PropertyNames(23)
    }
}
