package com.zaldavik.drama

/** The sort key of a request parameter for its signature: the parameter name itself. */
class ParamKeyOrder(@JvmField val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(value: Any?): Comparable<*>? = value as Comparable<*>?
}
