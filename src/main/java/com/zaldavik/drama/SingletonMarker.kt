/*
 * Provides Size2.ZERO from get; all instances compare equal and share Size2.ZERO's hash code, so
 * they behave as one key.
 */
package com.zaldavik.drama

class SingletonMarker : ResultProvider {
    override suspend fun get(): Size2 = Size2.ZERO

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingletonMarker) return false

        if (Size2.ZERO != Size2.ZERO) return false

        return true
    }

    override fun hashCode(): Int {
        return Size2.ZERO.hashCode()
    }
}
