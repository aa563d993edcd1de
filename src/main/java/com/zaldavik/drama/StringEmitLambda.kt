/*
 * Calling it suspends on the repository's findFirst for the stored string and returns that result.
 */
package com.zaldavik.drama

class StringEmitLambda(val str: String) {
    suspend operator fun invoke(): Any? {
        return AppContextProvider.repository.findFirst(str)
    }
}
