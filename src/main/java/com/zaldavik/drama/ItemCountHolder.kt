package com.zaldavik.drama

/** Holds [items] and the [count] last taken of them. */
class ItemCountHolder(@JvmField var items: Array<Any?>) {
    @JvmField var count: Int = 0
}
