package com.zaldavik.drama

class ListProcessLambda : suspend (List<*>) -> Unit {

    override suspend operator fun invoke(spilledList: List<*>): Unit {
        return ShortPlayUtils.runOnIoDispatcher(AppContextProvider.repository, spilledList)
    }
}
