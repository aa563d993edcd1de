package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

class LoadValueLambda(val key: String?) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        return AppContextProvider.getRepository().findFirst(key)
    }
}
