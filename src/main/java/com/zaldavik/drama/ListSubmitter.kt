/*
 * Deletes the given batch of nullable strings through the app repository and returns the
 * repository's result.
 */
package com.zaldavik.drama

class ListSubmitter(private val items: List<String?>) {
    suspend fun submit(): Any? {
        return AppContextProvider.getRepository().deleteBatch(items)
    }
}
