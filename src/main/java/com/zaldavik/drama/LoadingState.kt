package com.zaldavik.drama

/** A page load is running. */
class LoadingState : Toggleable(false) {
    override fun equals(other: Any?): Boolean = other is LoadingState && enabled == other.enabled

    override fun hashCode(): Int = enabled.hashCode()

    override fun toString(): String = "Loading(endOfPaginationReached=$enabled)"
}
