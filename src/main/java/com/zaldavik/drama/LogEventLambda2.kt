/*
 * Ignores the string and passes 9, the index and the list to zz5z2.
 */
package com.zaldavik.drama

class LogEventLambda2(val list: List<*>) : (String, Int) -> Unit {
    override fun invoke(value: String, index: Int) {
        com.facebook.internal.z2z22.zz5z2(com.facebook.Z55Zz(9, index, list))
    }
}
