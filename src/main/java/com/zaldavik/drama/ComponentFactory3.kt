/*
 * Each call builds a new component for the fixed owner, with the type chosen by the index given at
 * construction. Indexes 0 to 10 map to listed types, and any other index falls back to ComponentF.
 */
package com.zaldavik.drama

class ComponentFactory3(
    private val owner: ParserComponent,
    private val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> ComponentA(owner)
            1 -> VideoSourceTemplateSerializer(owner)
            // Indexes 2 and 5 build the same type and differ only in the number passed, 3 or 4.
            2 -> ParameterizedComponent(owner, 3)
            3 -> ComponentB(owner)
            4 -> ComponentE(owner)
            5 -> ParameterizedComponent(owner, 4)
            6 -> ComponentI(owner)
            7 -> ComponentJ(owner)
            8 -> ComponentK(owner)
            9 -> PropertySetterSerializer(owner)
            10 -> PropertyAccessorSerializer(owner)
            else -> ComponentF(owner)
        }
    }
}
