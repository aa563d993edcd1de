package com.zaldavik.drama

sealed class Outcome<out T> {
    
    data class Detail<T>(val value: T? = null, val status: Int = 0, val tag: String = "") : Outcome<T>() {
        /** The service answer's code, data and message, in the order the Java result adapters pass them. */
        constructor(code: Int, value: T?, message: String) : this(value, code, message)

        /**
         * An answer without data (ResultCallbackAdapter): its message and [status] 1, as CallbackDispatcher2 builds it;
         * [code] is 0 on that path.
         */
        constructor(@Suppress("UNUSED_PARAMETER") code: Int, message: String, status: Int) : this(null, status, message)
    }

    
    data class Failure(val name: String, val code: Int) : Outcome<Nothing>()
    
}
