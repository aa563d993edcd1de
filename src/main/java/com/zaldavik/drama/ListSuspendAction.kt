/*
 * Passes a non-null list to the repository's IO-dispatcher helper; a null list does nothing.
 */
package com.zaldavik.drama

object ListSuspendAction {

    suspend fun run(list: List<Any?>?) {
        if (list != null) {
            val repository = AppContextProvider.getRepository()
            DramaJsonHelper.runOnIoDispatcher(repository, list)
        }
    }
}
