package com.zaldavik.drama

// Shared converter: the kind selects a type check, a string-to-enum parse or an enum-to-string conversion.
class DefaultValidators(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> (input as ContentScaleMode).apiName
        1 -> ContentScaleMode.values().firstOrNull { it.apiName == input as String }
        2 -> input is HorizontalAlignment
        3 -> input is VerticalAlignment
        4 -> input is ContentScaleMode
        5 -> input is BlendMode2
        else -> input is Visibility
    }

    companion object {
        @JvmField val DEFAULT_EASING = DefaultValidators(0)
        @JvmField val FAST_EASING = DefaultValidators(1)
        @JvmField val HORIZONTAL_ALIGNMENT = DefaultValidators(2)
        @JvmField val VERTICAL_ALIGNMENT = DefaultValidators(3)
        @JvmField val HORIZONTAL_ALIGNMENT_2 = DefaultValidators(2)
        @JvmField val VERTICAL_ALIGNMENT_2 = DefaultValidators(3)
        @JvmField val CONTENT_SCALE = DefaultValidators(4)
        @JvmField val BLEND_MODE = DefaultValidators(5)
        @JvmField val VISIBILITY = DefaultValidators(6)
        @JvmField val horizontalAlignmentValidator = DefaultValidators(2)
        @JvmField val verticalAlignmentValidator = DefaultValidators(3)
        @JvmField val contentScaleValidator = DefaultValidators(4)
    }
}
