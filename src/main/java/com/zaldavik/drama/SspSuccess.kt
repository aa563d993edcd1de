/*
 * Wraps a single value of type T as a successful AdLoadResult.
 */
package com.zaldavik.drama

data class SspSuccess<T : Any?>(
    val t: T
) : AdLoadResult()
