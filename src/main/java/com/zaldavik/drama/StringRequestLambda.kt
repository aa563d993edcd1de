/*
 * Suspending block that returns the repository's findFirst result for the stored input string.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

class StringRequestLambda(private val input: String) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return AppContextProvider.getRepository().findFirst(input)
    }
}
