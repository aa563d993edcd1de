package com.zaldavik.drama

/** Runs [first] (when there is one) and then [second] on the same argument ([CallbackRegistry2.register] chains a plugin's configuration blocks). */
class ChainedFunction(
    private val first: Function1<Any?, Any?>?,
    private val second: Function1<Any?, Any?>,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        first?.invoke(p1)
        return second.invoke(p1)
    }
}
