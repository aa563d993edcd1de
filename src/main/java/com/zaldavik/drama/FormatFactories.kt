package com.zaldavik.drama

// Shared converter: the kind selects a type check, a string-to-enum parse or an enum-to-string conversion.
class FormatFactories(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> PlaybackDirection.values().firstOrNull { it.value == input as String }
        1 -> (input as PlaybackDirection).value
        2 -> input is Alignment
        3 -> input is Style
        4 -> input is BlendMode2
        5 -> input is HorizontalAlignment
        6 -> input is VerticalAlignment
        else -> input is Visibility
    }

    companion object {
        @JvmField val FROM_STRING_1 = FormatFactories(0)
        @JvmField val FROM_STRING_2 = FormatFactories(1)
        @JvmField val ALIGNMENT_FACTORY = FormatFactories(2)
        @JvmField val STYLE_FACTORY = FormatFactories(3)
        @JvmField val BLEND_MODE_FACTORY = FormatFactories(4)
        @JvmField val horizontalAlignmentValidator = FormatFactories(5)
        @JvmField val verticalAlignmentValidator = FormatFactories(6)
        @JvmField val visibilityValidator = FormatFactories(7)
    }
}
