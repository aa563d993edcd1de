package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

class ArrayProcessLambda(val items: ArrayList<String>) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        AppContextProvider.repository.insertBatch(items)
    }
}
