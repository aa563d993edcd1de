/*
 * A supplier that returns the same list it was given, whatever kind is set.
 */
package com.zaldavik.drama

internal class ListSupplierLambda(private val items: List<*>, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> items
            else -> items
        }
    }
}
