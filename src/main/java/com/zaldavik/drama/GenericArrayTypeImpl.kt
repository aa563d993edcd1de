package com.zaldavik.drama

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

/** An array of a generic component type, built while resolving type variables. */
class GenericArrayTypeImpl(private val componentType: Type) : GenericArrayType {
    override fun getGenericComponentType(): Type = componentType

    override fun equals(other: Any?): Boolean = other is GenericArrayType && ReflectionUtils.equalsType(this, other)

    override fun hashCode(): Int = componentType.hashCode()

    override fun toString(): String = ReflectionUtils.typeToString(componentType) + "[]"
}
