package com.zaldavik.drama

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** A generic type with its arguments resolved, built while resolving type variables. */
class ParameterizedTypeImpl(
    private val ownerType: Type?,
    private val rawType: Type,
    vararg typeArguments: Type
) : ParameterizedType {
    private val typeArguments: Array<Type> = arrayOf(*typeArguments)

    init {
        // A nested class's type needs its owner; a top-level one has none.
        if (rawType is Class<*> && (ownerType == null) != (rawType.enclosingClass == null)) {
            throw IllegalArgumentException()
        }
        for (typeArgument in this.typeArguments) {
            ReflectionUtils.checkNotPrimitive(typeArgument)
        }
    }

    override fun getActualTypeArguments(): Array<Type> = typeArguments.clone()

    override fun getRawType(): Type = rawType

    override fun getOwnerType(): Type? = ownerType

    override fun equals(other: Any?): Boolean = other is ParameterizedType && ReflectionUtils.equalsType(this, other)

    override fun hashCode(): Int = typeArguments.contentHashCode() xor rawType.hashCode() xor (ownerType?.hashCode() ?: 0)

    override fun toString(): String {
        if (typeArguments.isEmpty()) return ReflectionUtils.typeToString(rawType)
        return typeArguments.joinToString(", ", ReflectionUtils.typeToString(rawType) + "<", ">") {
            ReflectionUtils.typeToString(it)
        }
    }
}
