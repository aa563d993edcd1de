package com.zaldavik.drama

/** A failed [LoadResult]: [value] tells what went wrong. */
open class WrappedValue(@JvmField val value: Any?) : LoadResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WrappedValue) return false
        return value == other.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0
}
