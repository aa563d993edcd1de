/*
 * Passes a non-null list, with the repository from AppContextProvider, to
 * DramaJsonHelper.runOnIoDispatcher; null input does nothing.
 */
package com.zaldavik.drama

class ListSyncLambda() {
    suspend operator fun invoke(content: List<Any>?) {
        if (content != null) {
            val database = AppContextProvider.getRepository()
            DramaJsonHelper.runOnIoDispatcher(database, content)
        }
    }
}
