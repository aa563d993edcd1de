package com.zaldavik.drama

// Converter of DimensionUnit: FOR_UNIT gives a unit's JSON name, FOR_VALUE the unit of a JSON name.
class UnitConverter(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> (input as DimensionUnit).suffix
        else -> DimensionUnit.values().firstOrNull { it.suffix == input as String }
    }

    companion object {
        @JvmField val FOR_UNIT = UnitConverter(0)
        @JvmField val FOR_VALUE = UnitConverter(1)
    }
}
