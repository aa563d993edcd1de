package com.zaldavik.drama

import kotlin.reflect.KMutableProperty1

/**
 * The string helpers the Java files call as Utils2.X: those of Utils2.kt (whose own class is Utils2Kt) under the
 * names and argument orders the callers use.
 */
object Utils2 {
    @JvmStatic
    fun newBuilderWith(value: String): StringBuilder = com.zaldavik.drama.newBuilderWith(value)

    /** [builder] followed by [error]'s message (the callbacks' "request fail" texts). */
    @JvmStatic
    fun appendExceptionMessage(error: Throwable, builder: StringBuilder): String = builder.append(error.message).toString()

    /** [prefix] followed by [value]. */
    @JvmStatic
    fun concatIntAndString(value: Int, prefix: String): String = buildIntMessage(value, prefix)

    /** [builder] followed by [first] and [second]. */
    @JvmStatic
    fun appendTwo(first: String, second: String, builder: StringBuilder): String = appendTwoAndBuild(first, second, builder)

    /** The reflected mutable property [name] of [owner] (a delegated property's metadata). */
    @JvmStatic
    fun mutableProperty(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> =
        implKotlinClass(owner, name, signature, flags)
}
