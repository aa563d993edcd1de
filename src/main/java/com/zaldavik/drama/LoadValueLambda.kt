/*
 * Suspending loader that returns the repository's first summary for the stored key, or null.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

class LoadValueLambda(val key: String) : suspend (CoroutineScope) -> DramaSummary? {
    override suspend fun invoke(scope: CoroutineScope): DramaSummary? {
        return AppContextProvider.getRepository().findFirst(key)
    }
}
