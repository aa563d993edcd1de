/*
 * Each instance holds one index code and runs one conversion for it: parsing a lower-case string
 * into an enum constant, reading a field back out of a constant, or testing whether the input is
 * of one enum type. The companion builds one shared instance per code, and callers pass these
 * instances wherever a function from Any? to Any? is expected. Parsers return null for any string
 * they do not recognise. Parsers and formatters throw ClassCastException when the input is not of
 * the type they expect.
 */
package com.zaldavik.drama

// Shared converter: the index selects a string-to-enum parser, an enum-to-string formatter or a type check.
class EnumConverter : (Any?) -> Any? {
    /**
     * Fixed at construction and used by invoke to pick a branch. Any value outside 0..28 falls
     * through to the AnimationDirection parser in the else branch.
     */
    private val index: Int

    constructor(index: Int) {
        this.index = index
    }

    /**
     * A single when over the index. Every branch except the is-tests casts its input, so null or
     * wrongly typed input throws there; the is-tests return false instead.
     */
    override fun invoke(input: Any?): Any? {
        when (index) {
            // Code 0 returns the input unchanged, but only if it is a PainterState, so it acts as
            // a typed cast rather than a pass-through.
            0 -> return input as com.zaldavik.drama.PainterState
            // Matching is exact and case-sensitive: "merge" gives MERGE, but "Merge" gives null.
            1 -> return when (input as String) {
                "default" -> com.zaldavik.drama.MergeStrategy.DEFAULT
                "merge" -> com.zaldavik.drama.MergeStrategy.MERGE
                "exclude" -> com.zaldavik.drama.MergeStrategy.EXCLUDE
                else -> null
            }
            // This is the formatter for code 1. It returns the constant's value property, whose
            // type this class does not fix.
            2 -> {
                return (input as com.zaldavik.drama.MergeStrategy).value
            }
            // There are twelve role names, and "auto" and "none" are separate constants. Spelling
            // matters: "edit_text" parses, but "edittext" gives null.
            3 -> return when (input as String) {
                "none" -> com.zaldavik.drama.ComponentRole.NONE
                "button" -> com.zaldavik.drama.ComponentRole.BUTTON
                "image" -> com.zaldavik.drama.ComponentRole.IMAGE
                "text" -> com.zaldavik.drama.ComponentRole.TEXT
                "edit_text" -> com.zaldavik.drama.ComponentRole.EDIT_TEXT
                "header" -> com.zaldavik.drama.ComponentRole.HEADER
                "tab_bar" -> com.zaldavik.drama.ComponentRole.TAB_BAR
                "list" -> com.zaldavik.drama.ComponentRole.LIST
                "select" -> com.zaldavik.drama.ComponentRole.SELECT
                "checkbox" -> com.zaldavik.drama.ComponentRole.CHECKBOX
                "radio" -> com.zaldavik.drama.ComponentRole.RADIO
                "auto" -> com.zaldavik.drama.ComponentRole.AUTO
                else -> null
            }
            4 -> {
                return (input as com.zaldavik.drama.ComponentRole).value
            }
            // This is a type test only. It returns a Boolean, never a converted value, and gives
            // false for null.
            5 -> return input is com.zaldavik.drama.MergeStrategy
            // Link targets keep their leading underscore, so "self" without it gives null.
            6 -> return when (input as String) {
                "_self" -> com.zaldavik.drama.LinkTarget.SELF
                "_blank" -> com.zaldavik.drama.LinkTarget.BLANK
                else -> null
            }
            7 -> {
                return (input as com.zaldavik.drama.LinkTarget).value
            }
            // Codes 8, 9 and 10 are type tests with no parser at a neighbouring code. The
            // AnimationDirection parser lives in the else branch instead.
            8 -> return input is com.zaldavik.drama.AnimationDirection
            9 -> return input is com.zaldavik.drama.EasingType
            10 -> return input is com.zaldavik.drama.LinkTarget
            11 -> return when (input as String) {
                "clamp" -> com.zaldavik.drama.EdgeMode.CLAMP
                "ring" -> com.zaldavik.drama.EdgeMode.RING
                else -> null
            }
            // Unlike the other formatters, this one reads label rather than value.
            12 -> {
                return (input as com.zaldavik.drama.EdgeMode).label
            }
            13 -> return input is com.zaldavik.drama.EdgeMode
            // HTTP verbs match in lower case only, so "GET" gives null.
            14 -> return when (input as String) {
                "get" -> com.zaldavik.drama.HttpMethod2.GET
                "post" -> com.zaldavik.drama.HttpMethod2.POST
                "put" -> com.zaldavik.drama.HttpMethod2.PUT
                "patch" -> com.zaldavik.drama.HttpMethod2.PATCH
                "delete" -> com.zaldavik.drama.HttpMethod2.DELETE
                "head" -> com.zaldavik.drama.HttpMethod2.HEAD
                "options" -> com.zaldavik.drama.HttpMethod2.OPTIONS
                else -> null
            }
            15 -> {
                return (input as com.zaldavik.drama.HttpMethod2).value
            }
            16 -> return input is com.zaldavik.drama.HttpMethod2
            // "start" is also accepted by code 20. The code chosen, not the string, decides which
            // enum comes back: here START is an AnimationCommand, and there it is an
            // AnimationState.
            17 -> return when (input as String) {
                "start" -> com.zaldavik.drama.AnimationCommand.START
                "stop" -> com.zaldavik.drama.AnimationCommand.STOP
                "pause" -> com.zaldavik.drama.AnimationCommand.PAUSE
                "resume" -> com.zaldavik.drama.AnimationCommand.RESUME
                "cancel" -> com.zaldavik.drama.AnimationCommand.CANCEL
                "reset" -> com.zaldavik.drama.AnimationCommand.RESET
                else -> null
            }
            18 -> {
                return (input as com.zaldavik.drama.AnimationCommand).value
            }
            19 -> return input is com.zaldavik.drama.AnimationCommand
            20 -> return when (input as String) {
                "start" -> com.zaldavik.drama.AnimationState.START
                "pause" -> com.zaldavik.drama.AnimationState.PAUSE
                else -> null
            }
            21 -> {
                return (input as com.zaldavik.drama.AnimationState).value
            }
            22 -> return input is com.zaldavik.drama.AnimationState
            // "center" is shared with code 25, which maps it to VerticalAlignment.CENTER instead
            // of the horizontal constant.
            23 -> return when (input as String) {
                "left" -> com.zaldavik.drama.HorizontalAlignment.LEFT
                "center" -> com.zaldavik.drama.HorizontalAlignment.CENTER
                "right" -> com.zaldavik.drama.HorizontalAlignment.RIGHT
                "start" -> com.zaldavik.drama.HorizontalAlignment.START
                "end" -> com.zaldavik.drama.HorizontalAlignment.END
                else -> null
            }
            24 -> {
                return (input as com.zaldavik.drama.HorizontalAlignment).value
            }
            25 -> return when (input as String) {
                "top" -> com.zaldavik.drama.VerticalAlignment.TOP
                "center" -> com.zaldavik.drama.VerticalAlignment.CENTER
                "bottom" -> com.zaldavik.drama.VerticalAlignment.BOTTOM
                "baseline" -> com.zaldavik.drama.VerticalAlignment.BASELINE
                else -> null
            }
            26 -> {
                return (input as com.zaldavik.drama.VerticalAlignment).value
            }
            27 -> return when (input as String) {
                "fade" -> com.zaldavik.drama.InterpolatorType.FADE
                "translate" -> com.zaldavik.drama.InterpolatorType.TRANSLATE
                "scale" -> com.zaldavik.drama.InterpolatorType.SCALE
                "native" -> com.zaldavik.drama.InterpolatorType.NATIVE
                "set" -> com.zaldavik.drama.InterpolatorType.SET
                "no_animation" -> com.zaldavik.drama.InterpolatorType.NO_ANIMATION
                else -> null
            }
            28 -> {
                return (input as com.zaldavik.drama.InterpolatorType).value
            }
            else -> return when (input as String) {
                "normal" -> com.zaldavik.drama.AnimationDirection.NORMAL
                "reverse" -> com.zaldavik.drama.AnimationDirection.REVERSE
                "alternate" -> com.zaldavik.drama.AnimationDirection.ALTERNATE
                "alternate_reverse" -> com.zaldavik.drama.AnimationDirection.ALTERNATE_REVERSE
                else -> null
            }
        }
    }

    companion object {
        /**
         * Despite its name, this throws for input that is not a PainterState instead of passing
         * everything through.
         */
        val identityConverter = EnumConverter(0)
        /**
         * The overflowMode names wrap the MergeStrategy codes 1, 2 and 5.
         */
        @JvmField val overflowModeParser = EnumConverter(1)
        @JvmField val overflowModeFormatter = EnumConverter(2)
        val componentRoleParser = EnumConverter(3)
        val componentRoleFormatter = EnumConverter(4)
        val overflowModeChecker = EnumConverter(5)
        @JvmField val linkTargetParser = EnumConverter(6)
        @JvmField val linkTargetFormatter = EnumConverter(7)
        val animationDirectionChecker = EnumConverter(8)
        /**
         * Tests for EasingType, whatever the name suggests.
         */
        val transitionSpecChecker = EnumConverter(9)
        val linkTargetChecker = EnumConverter(10)
        /**
         * The fillMode names wrap the EdgeMode codes 11, 12 and 13.
         */
        @JvmField val fillModeParser = EnumConverter(11)
        @JvmField val fillModeFormatter = EnumConverter(12)
        val fillModeChecker = EnumConverter(13)
        val methodParser = EnumConverter(14)
        val methodFormatter = EnumConverter(15)
        val methodChecker = EnumConverter(16)
        val animationCommandParser = EnumConverter(17)
        val animationCommandFormatter = EnumConverter(18)
        @JvmField val animationCommandChecker = EnumConverter(19)
        val animationStateParser = EnumConverter(20)
        val animationStateFormatter = EnumConverter(21)
        val animationStateChecker = EnumConverter(22)
        val horizontalAlignParser = EnumConverter(23)
        val horizontalAlignFormatter = EnumConverter(24)
        val verticalAlignParser = EnumConverter(25)
        val verticalAlignFormatter = EnumConverter(26)
        val interpParser = EnumConverter(27)
        val interpFormatter = EnumConverter(28)
        /**
         * Code 29 is the first past the explicit branches, so it reaches the else parser; any
         * larger index would behave the same.
         */
        val directionParser = EnumConverter(29)
        /**
         * An alias of the same instance, not a new converter, so both names refer to one object
         * and compare identical.
         */
        val httpMethodChecker = methodChecker
    }
}
