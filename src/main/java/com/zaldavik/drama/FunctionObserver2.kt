/*
 * Wraps a one-argument function as a LiveData Observer and also exposes it through
 * FunctionAdapter, so the wrapper's identity is the wrapped function rather than the wrapper
 * instance. Every method branches on kind, but each branch does the same thing, so kind changes no
 * behaviour. onChanged forwards values to the function, while equals and hashCode both derive from
 * the function, which lets two separate wrappers of one function match in hash-based observer
 * collections.
 */
package com.zaldavik.drama

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to a function; equal to any observer adapter wrapping the same function.
class FunctionObserver2(val function: (Any?) -> Any?, val kind: Int) : Observer<Any?>, FunctionAdapter {
    /**
     * The decoded value is not stored, so construction keeps no state beyond function and kind.
     */
    init {
        when (kind) {
            0 -> StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            1 -> StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            2 -> StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            3 -> StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            4 -> StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            5 -> StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            6 -> StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            7 -> StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            8 -> StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            9 -> StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            else -> StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        }
    }

    /**
     * The cast succeeds because a Kotlin (Any?) -> Any? is a Function1, which extends
     * kotlin.Function. Other adapters' equals checks compare against the value returned here.
     */
    override fun getFunctionDelegate(): kotlin.Function<*> {
        return when (kind) {
            0 -> function as kotlin.Function<*>
            1 -> function as kotlin.Function<*>
            2 -> function as kotlin.Function<*>
            3 -> function as kotlin.Function<*>
            4 -> function as kotlin.Function<*>
            5 -> function as kotlin.Function<*>
            6 -> function as kotlin.Function<*>
            7 -> function as kotlin.Function<*>
            8 -> function as kotlin.Function<*>
            9 -> function as kotlin.Function<*>
            else -> function as kotlin.Function<*>
        }
    }

    /**
     * The function's return value is dropped, since Observer.onChanged returns nothing. Null
     * values are passed through unchanged.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            2 -> function.invoke(value)
            3 -> function.invoke(value)
            4 -> function.invoke(value)
            5 -> function.invoke(value)
            6 -> function.invoke(value)
            7 -> function.invoke(value)
            8 -> function.invoke(value)
            9 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * Both type checks are needed: a plain Observer has no getFunctionDelegate, and a
     * FunctionAdapter that is not an Observer must not match. kind is never compared, so wrappers
     * of the same lambda instance with kinds 0 and 3 are equal. The == comparison uses the
     * function's own equals, which for most lambdas means the same instance.
     */
    override fun equals(other: Any?): Boolean {
        val currentFunction = function
        return when (kind) {
            0 -> other is Observer<*> && other is FunctionAdapter && currentFunction == other.getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter && currentFunction == other.getFunctionDelegate()
            2 -> other is Observer<*> && other is FunctionAdapter && currentFunction == other.getFunctionDelegate()
            3 -> other is Observer<*> && other is FunctionAdapter && currentFunction == other.getFunctionDelegate()
            4 -> other is Observer<*> && other is FunctionAdapter && currentFunction == other.getFunctionDelegate()
            5 -> other is Observer<*> && other is FunctionAdapter && currentFunction == other.getFunctionDelegate()
            6 -> other is Observer<*> && other is FunctionAdapter && currentFunction == other.getFunctionDelegate()
            7 -> other is Observer<*> && other is FunctionAdapter && currentFunction == other.getFunctionDelegate()
            8 -> other is Observer<*> && other is FunctionAdapter && currentFunction == other.getFunctionDelegate()
            9 -> other is Observer<*> && other is FunctionAdapter && currentFunction == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && currentFunction == other.getFunctionDelegate()
        }
    }

    /**
     * Hashing only the function keeps this consistent with equals: two wrappers of one function,
     * with any kinds, get the same hash code.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> function.hashCode()
            1 -> function.hashCode()
            2 -> function.hashCode()
            3 -> function.hashCode()
            4 -> function.hashCode()
            5 -> function.hashCode()
            6 -> function.hashCode()
            7 -> function.hashCode()
            8 -> function.hashCode()
            9 -> function.hashCode()
            else -> function.hashCode()
        }
    }
}
