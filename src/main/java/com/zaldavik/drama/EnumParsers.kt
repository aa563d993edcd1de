/*
 * Bundles many single-argument functions into one Lambda class, chosen by caseIndex. Parsers turn
 * exact lowercase strings into enum constants, value getters read an enum's kind back, and checks
 * report whether a value is of a given enum type. Each function is a shared companion instance, so
 * callers pass these objects wherever a Function1 is expected instead of building new ones. The
 * parsers and value getters are the two directions of one mapping for the easing, blend mode, wrap
 * mode, orientation, horizontal alignment and vertical anchor types.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Lambda

/**
 * arity is handed to Lambda and is 1 for every shown instance; caseIndex fixes which branch of
 * invoke runs.
 */
class EnumParsers(arity: Int, val caseIndex: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    companion object {
        /**
         * Indices 0 through 29 each appear once here; several checks repeat the same type test
         * under different indices.
         */
        val animationDirectionValueGetter = EnumParsers(1, 0)
        val easingParser = EnumParsers(1, 1)
        val easingValueGetter = EnumParsers(1, 2)
        val isEasingType = EnumParsers(1, 3)
        val isInterpolatorType = EnumParsers(1, 4)
        val blendModeParser = EnumParsers(1, 5)
        val blendModeValueGetter = EnumParsers(1, 6)
        val isAnimationEasingType = EnumParsers(1, 7)
        val isAnimationDirection = EnumParsers(1, 8)
        val isEasingTypeValue = EnumParsers(1, 9)
        val wrapModeParser = EnumParsers(1, 10)
        val wrapModeValueGetter = EnumParsers(1, 11)
        val orientationParser = EnumParsers(1, 12)
        val orientationValueGetter = EnumParsers(1, 13)
        val isHorizontalAlignment = EnumParsers(1, 14)
        val isVerticalAlignment = EnumParsers(1, 15)
        val isScopeFactory = EnumParsers(1, 16)
        val isVerticalAnchor = EnumParsers(1, 17)
        val isWrapMode = EnumParsers(1, 18)
        val isOrientation = EnumParsers(1, 19)
        val isVisibility = EnumParsers(1, 20)
        val horizontalAlignmentParser = EnumParsers(1, 21)
        val horizontalAlignmentValueGetter = EnumParsers(1, 22)
        val verticalAnchorParser = EnumParsers(1, 23)
        val verticalAnchorValueGetter = EnumParsers(1, 24)
        val isHorizontalAlignmentValue = EnumParsers(1, 25)
        val isVerticalAlignmentValue = EnumParsers(1, 26)
        val isVisibilityValue = EnumParsers(1, 27)
        val isContentScale = EnumParsers(1, 28)
        val isDimensionUnit = EnumParsers(1, 29)

        // The same checks under the names other callers use.
        val unitParser = isDimensionUnit
        val horizontalAlignmentValidator = isHorizontalAlignment
        val verticalAlignmentValidator = isVerticalAlignment
        val visibilityValidator = isVisibility
        val easingTypeGetter = isEasingType
        val interpolatorTypeGetter = isInterpolatorType
        val directionValueGetter = isAnimationDirection
    }

    /**
     * Returns Any?: a constant or null for parsers, whatever kind holds for value getters, and a
     * Boolean for checks.
     */
    override fun invoke(p1: Any?): Any? {
        // Indices with no branch of their own, 29 or any out-of-range number including negatives,
        // fall to the DimensionUnit check, so a bad index yields a Boolean rather than an error.
        when (caseIndex) {
            // Value getters cast the argument to their enum and return its kind; null or any other
            // type makes the cast throw.
            0 -> {
                val parent = p1 as AnimationDirection
                val converter = AnimationDirection.valueGetter
                return parent.kind
            }
            // Parsers match the whole string exactly and case-sensitively: "ease_in" gives
            // EASE_IN, while "Ease_in", "ease-in" or null give null; a non-string argument makes
            // the cast throw.
            1 -> {
                val s = p1 as String?
                return when (s) {
                    "linear" -> EasingType.LINEAR
                    "ease" -> EasingType.EASE
                    "ease_in" -> EasingType.EASE_IN
                    "ease_out" -> EasingType.EASE_OUT
                    "ease_in_out" -> EasingType.EASE_IN_OUT
                    "spring" -> EasingType.SPRING
                    else -> null
                }
            }
            2 -> {
                val parent = p1 as EasingType
                val converter = EasingType.valueGetter
                return parent.kind
            }
            // Cases 3, 7 and 9 perform the same EasingType test, and null always yields false.
            3 -> return p1 is EasingType
            4 -> return p1 is InterpolatorType
            5 -> {
                val s = p1 as String?
                return when (s) {
                    "source_in" -> BlendMode2.SOURCE_IN
                    "source_atop" -> BlendMode2.SOURCE_ATOP
                    "darken" -> BlendMode2.DARKEN
                    "lighten" -> BlendMode2.LIGHTEN
                    "multiply" -> BlendMode2.MULTIPLY
                    "screen" -> BlendMode2.SCREEN
                    else -> null
                }
            }
            6 -> {
                val parent = p1 as BlendMode2
                val converter = BlendMode2.valueGetter
                return parent.kind
            }
            7 -> return p1 is EasingType
            8 -> return p1 is AnimationDirection
            9 -> return p1 is EasingType
            // Only these two spellings are accepted, so "nowrap" without the underscore returns
            // null.
            10 -> {
                val s = p1 as String?
                return when (s) {
                    "no_wrap" -> WrapMode.NO_WRAP
                    "wrap" -> WrapMode.WRAP
                    else -> null
                }
            }
            11 -> {
                val parent = p1 as WrapMode
                val converter = WrapMode.valueGetter
                return parent.kind
            }
            12 -> {
                val s = p1 as String?
                return when (s) {
                    "vertical" -> Orientation.VERTICAL
                    "horizontal" -> Orientation.HORIZONTAL
                    "overlap" -> Orientation.OVERLAP
                    else -> null
                }
            }
            13 -> {
                val parent = p1 as Orientation
                val converter = Orientation.valueGetter
                return parent.kind
            }
            // Cases 14 and 25, 15 and 26, and 20 and 27 are equal pairs, so either index gives the
            // same answer.
            14 -> return p1 is HorizontalAlignment
            15 -> return p1 is VerticalAlignment
            16 -> return p1 is ScopeFactory
            17 -> return p1 is VerticalAnchor
            18 -> return p1 is WrapMode
            19 -> return p1 is Orientation
            20 -> return p1 is Visibility
            // Alignment names use hyphens, unlike the underscores of the easing parser, so
            // "space_between" returns null here.
            21 -> {
                val s = p1 as String?
                return when (s) {
                    "left" -> ScopeFactory.LEFT
                    "center" -> ScopeFactory.CENTER
                    "right" -> ScopeFactory.RIGHT
                    "start" -> ScopeFactory.START
                    "end" -> ScopeFactory.END
                    "space-between" -> ScopeFactory.SPACE_BETWEEN
                    "space-around" -> ScopeFactory.SPACE_AROUND
                    "space-evenly" -> ScopeFactory.SPACE_EVENLY
                    else -> null
                }
            }
            22 -> {
                val parent = p1 as ScopeFactory
                val converter = ScopeFactory.valueGetter
                return parent.kind
            }
            // "center" and the three space- values are also accepted by case 21, but here they
            // yield VerticalAnchor constants; the parser chosen decides the type.
            23 -> {
                val s = p1 as String?
                return when (s) {
                    "top" -> VerticalAnchor.TOP
                    "center" -> VerticalAnchor.CENTER
                    "bottom" -> VerticalAnchor.BOTTOM
                    "baseline" -> VerticalAnchor.BASELINE
                    "space-between" -> VerticalAnchor.SPACE_BETWEEN
                    "space-around" -> VerticalAnchor.SPACE_AROUND
                    "space-evenly" -> VerticalAnchor.SPACE_EVENLY
                    else -> null
                }
            }
            24 -> {
                val parent = p1 as VerticalAnchor
                val converter = VerticalAnchor.valueGetter
                return parent.kind
            }
            25 -> return p1 is HorizontalAlignment
            26 -> return p1 is VerticalAlignment
            27 -> return p1 is Visibility
            28 -> return p1 is ContentScale2
            else -> return p1 is DimensionUnit
        }
    }
}
