/*
 * Hands the items to the app repository's deleteBatch and returns whatever it returns.
 */
package com.zaldavik.drama

internal object ListDispatchTask {

    suspend fun run(items: List<String?>): Any? {
        val repo = AppContextProvider.getRepository()
        return repo.deleteBatch(items)
    }
}
