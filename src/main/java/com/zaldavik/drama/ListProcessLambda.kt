/*
 * Passes a received list, with the app repository, to DramaJsonHelper.runOnIoDispatcher, and
 * returns when that call finishes.
 */
package com.zaldavik.drama

class ListProcessLambda : suspend (List<*>) -> Unit {

    override suspend operator fun invoke(spilledList: List<*>): Unit {
        return DramaJsonHelper.runOnIoDispatcher(AppContextProvider.repository, spilledList)
    }
}
