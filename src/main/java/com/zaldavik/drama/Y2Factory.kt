/*
 * Function reference to the WrappedError constructor: INSTANCE is one shared object, and each
 * invoke wraps the given Throwable in a new WrappedError.
 */
package com.zaldavik.drama

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/** Synthetic function reference implementation. */
class Y2Factory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<Throwable, Any?> {
    companion object {
        /**
         * Arity 1 and the signature string describe a constructor taking one Throwable and
         * returning void.
         */
        @JvmField
        val INSTANCE: Y2Factory =
            Y2Factory(1, WrappedError::class.java, "<init>", "<init>(Ljava/lang/Throwable;)V", 0)
    }

    override fun invoke(throwable: Throwable): Any {
        return WrappedError(throwable)
    }
}
