package com.zaldavik.drama

// Shared type check: the kind selects the enum a value must be.
class TypeValidators(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> input is DimensionUnit
        1 -> input is FontWeight
        2 -> input is HorizontalAlignment
        3 -> input is VerticalAlignment
        4 -> input is Orientation2
        else -> input is Visibility
    }

    companion object {
        @JvmField val DIMENSION_UNIT = TypeValidators(0)
        @JvmField val DIMENSION_UNIT_ALT = TypeValidators(0)
        @JvmField val FONT_WEIGHT = TypeValidators(1)
        @JvmField val HORIZONTAL_ALIGNMENT = TypeValidators(2)
        @JvmField val VERTICAL_ALIGNMENT = TypeValidators(3)
        @JvmField val ORIENTATION = TypeValidators(4)
        @JvmField val VISIBILITY = TypeValidators(5)
    }
}
