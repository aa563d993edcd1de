/*
 * Returns the first match the shared repository finds for input.
 */
package com.zaldavik.drama

internal suspend fun delayedStringLambda(input: String): Any? =
    AppContextProvider.repository.findFirst(input)
