package com.zaldavik.drama

// Shared converter: the kind selects a type check, a string-to-enum parse or an enum-to-string conversion.
class TypeConstants(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> (input as RadialGradientPosition).cssName
        1 -> RadialGradientPosition.values().firstOrNull { it.cssName == input as String }
        2 -> input is AnimationDirection
        3 -> input is EasingType
        else -> input is DimensionUnit
    }

    companion object {
        @JvmField val NEAREST_CORNER_VALUE = TypeConstants(0)
        @JvmField val FARTHEST_CORNER_VALUE = TypeConstants(1)
        @JvmField val isAnimationDirection = TypeConstants(2)
        @JvmField val isEasingType = TypeConstants(3)
        @JvmField val unitValidator = TypeConstants(4)
    }
}
