/*
 * Adapts one of several function types into a single LiveData Observer. The constructor overload
 * that is called picks an integer kind, and that kind decides which type the stored delegate is
 * cast back to. onChanged passes each emitted value straight to that delegate. Equality and
 * hashing look only at the delegate, so a new wrapper around the same function matches an existing
 * one in any equality-based lookup.
 */
package com.zaldavik.drama

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * The kind must match the delegate's real type, because getFunctionDelegate and onChanged cast by
 * kind and a mismatch throws ClassCastException.
 */
class FunctionObserver private constructor(
    @JvmField val kind: Int,
    @JvmField val delegate: Function1<*, *>
) : Observer<Any?>, FunctionAdapter {

    init {
        StringCipher.decode(byteArrayOf(), PrimaryKeys.key)
    }

    constructor(binder: ItemBinder) : this(0, binder)

    constructor(dispatcher: ActionDispatcher3) : this(1, dispatcher)

    constructor(handler: ActivityEventHandler2) : this(3, handler)

    internal constructor(callback: DetailCallback) : this(2, callback)

    constructor(handler: ActivityEventHandler) : this(9, handler)

    constructor(callback: JobCallback) : this(6, callback)

    /**
     * The Byte and Char markers only tell the overloads apart; kinds 7 and 8 behave exactly like
     * 6.
     */
    constructor(callback: JobCallback, marker: Byte) : this(7, callback)

    constructor(callback: JobCallback, marker: Char) : this(8, callback)

    constructor(handler: DetailActionHandler) : this(12, handler)

    constructor(handler: StateChangeHandler) : this(4, handler)

    internal constructor(dispatcher: ActionDispatcher) : this(5, dispatcher)

    constructor(function: DispatchFunction) : this(10, function)

    /**
     * The Byte marker only separates this overload; kind 11 behaves exactly like 10.
     */
    constructor(function: DispatchFunction, marker: Byte) : this(11, function)

    /**
     * Every branch runs the same test, so kind is ignored. Two wrappers of the same function built
     * with kinds 6 and 7 compare equal.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
        1 -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
        2 -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
        3 -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
        4 -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
        5 -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
        6, 7, 8 -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
        9 -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
        10, 11 -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
        else -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
    }

    /**
     * Kind 12, or any value not listed, falls through to the DetailActionHandler cast.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> delegate as ItemBinder
        1 -> delegate as ActionDispatcher3
        2 -> delegate as DetailCallback
        3 -> delegate as ActivityEventHandler2
        4 -> delegate as StateChangeHandler
        5 -> delegate as ActionDispatcher
        6, 7, 8 -> delegate as JobCallback
        9 -> delegate as ActivityEventHandler
        10, 11 -> delegate as DispatchFunction
        else -> delegate as DetailActionHandler
    }

    /**
     * Uses the delegate's hash alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> delegate.hashCode()
        1 -> delegate.hashCode()
        2 -> delegate.hashCode()
        3 -> delegate.hashCode()
        4 -> delegate.hashCode()
        5 -> delegate.hashCode()
        6, 7, 8 -> delegate.hashCode()
        9 -> delegate.hashCode()
        10, 11 -> delegate.hashCode()
        else -> delegate.hashCode()
    }

    /**
     * For example, an observer built from an ItemBinder has kind 0, so onChanged(x) calls that
     * binder's invoke(x); a null value is passed on unchanged.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (delegate as ItemBinder).invoke(value)
            1 -> (delegate as ActionDispatcher3).invoke(value)
            2 -> (delegate as DetailCallback).invoke(value)
            3 -> (delegate as ActivityEventHandler2).invoke(value)
            4 -> (delegate as StateChangeHandler).invoke(value)
            5 -> (delegate as ActionDispatcher).invoke(value)
            6, 7, 8 -> (delegate as JobCallback).invoke(value)
            9 -> (delegate as ActivityEventHandler).invoke(value)
            10, 11 -> (delegate as DispatchFunction).invoke(value)
            else -> (delegate as DetailActionHandler).invoke(value)
        }
    }
}
