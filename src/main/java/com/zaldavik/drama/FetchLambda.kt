/*
 * A suspend function object that looks up its stored url key in the app repository when invoked.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

class FetchLambda(private val url: String) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return AppContextProvider.getRepository().queryByKey(url)
    }
}
