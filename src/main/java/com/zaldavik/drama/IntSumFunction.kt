/*
 * A two-argument function reference that adds two numbers after truncating each to Int; the
 * companion builds one shared instance when it initializes.
 */
package com.zaldavik.drama

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class IntSumFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * Both arguments must be non-null Numbers, or the cast throws. With (2.9, 3) the result is 5,
     * since toInt truncates, and a sum past Int range wraps around.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (p1 as Number).toInt() + (p2 as Number).toInt()

    companion object {
        @JvmField
        val INSTANCE: IntSumFunction

        init {
            val key = SecondaryKeys.key
            val name = StringCipher.decode(byteArrayOf(), key)
            val signature = StringCipher.decode(byteArrayOf(), key)
            // The owner is the Int class, and the flags are 0.
            INSTANCE = IntSumFunction(2, Int::class.java, name, signature, 0)
        }
    }
}
