package com.zaldavik.drama

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * A wildcard with one bound, built while resolving type variables: `? super lower` when a lower
 * bound is given (the upper bound is then Object), else `? extends upper`.
 */
class WildcardTypeImpl(upperBounds: Array<Type>, lowerBounds: Array<Type>) : WildcardType {
    private val upperBound: Type
    private val lowerBound: Type?

    init {
        require(lowerBounds.size <= 1)
        require(upperBounds.size == 1)
        if (lowerBounds.size == 1) {
            ReflectionUtils.checkNotPrimitive(lowerBounds[0])
            require(upperBounds[0] === Any::class.java)
            lowerBound = lowerBounds[0]
            upperBound = Any::class.java
        } else {
            ReflectionUtils.checkNotPrimitive(upperBounds[0])
            lowerBound = null
            upperBound = upperBounds[0]
        }
    }

    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound)

    override fun getLowerBounds(): Array<Type> = if (lowerBound != null) arrayOf(lowerBound) else emptyArray()

    override fun equals(other: Any?): Boolean = other is WildcardType && ReflectionUtils.equalsType(this, other)

    override fun hashCode(): Int = (if (lowerBound != null) 31 + lowerBound.hashCode() else 1) xor (31 + upperBound.hashCode())

    override fun toString(): String = when {
        lowerBound != null -> "? super " + ReflectionUtils.typeToString(lowerBound)
        upperBound === Any::class.java -> "?"
        else -> "? extends " + ReflectionUtils.typeToString(upperBound)
    }
}
