/*
 * Asks the app repository to delete all given items in one batch and returns its result.
 */
package com.zaldavik.drama

class ListFetchCoroutine(val items: List<String?>) {
    suspend fun run(): Any? {
        return AppContextProvider.getRepository().deleteBatch(items)
    }
}
