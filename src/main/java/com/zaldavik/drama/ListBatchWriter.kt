package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun writeListBatch(items: ArrayList<String>) {
    // The caller suspends until publishList finishes on the IO dispatcher.
    withContext(Dispatchers.IO) {
        publishList(items)
    }
}
