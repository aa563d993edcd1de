package com.zaldavik.drama

/** A tag named by a number. */
class IntTag(@JvmField val id: Int) {
    override fun equals(other: Any?): Boolean = other is IntTag && other.id == id

    override fun hashCode(): Int = id

    override fun toString(): String = "IntTag($id)"
}
