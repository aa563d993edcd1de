package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun writeListBatch(items: ArrayList<String>) {
    // The caller suspends until the list is stored on the IO dispatcher.
    withContext(Dispatchers.IO) {
        AppContextProvider.getRepository().insertBatch(items)
    }
}
