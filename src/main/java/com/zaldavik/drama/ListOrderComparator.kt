package com.zaldavik.drama

/** Orders dramas (or their ids) by the position of their source id in [order]; unknown ones go first. */
class ListOrderComparator(private val order: List<Any?>, private val mode: Int) : Comparator<Any?> {

    private val keys = order.map { keyOf(it) }

    override fun compare(a: Any?, b: Any?): Int =
        keys.indexOf(keyOf(a)).compareTo(keys.indexOf(keyOf(b)))

    companion object {
        fun keyOf(item: Any?): String? = if (item is DramaSummary) item.sourceId else item?.toString()
    }
}
