package com.zaldavik.drama

/** Orders values by the key [selector] gives (nulls first), as the request signature sorts its parameters. */
class MyComparator(private val selector: (Any?) -> Comparable<*>?, @JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues(selector(a), selector(b))
}
