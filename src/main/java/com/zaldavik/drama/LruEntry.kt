package com.zaldavik.drama

/**
 * A group of the grouped LRU list kept by [StateHolder] (kind 5): the values stored under one
 * [key], linked to its neighbours. A new entry links to itself, as the list head does.
 */
class LruEntry(@JvmField val key: ActionCallback?) {
    @JvmField
    var values: MutableList<Any?>? = null

    @JvmField
    var next: LruEntry? = this

    @JvmField
    var prev: LruEntry? = this
}
