package com.zaldavik.drama

// Hands the items of each loaded feed result to the repository
class ListEmitter {
    suspend fun emit(t: LoadResult) {
        // Only feed results are forwarded; every other result is ignored.
        if (t is TaggedValue2) {
            DramaJsonHelper.runOnIoDispatcher(AppContextProvider.getRepository(), t.value as List<DramaSummary>)
        }
    }
}
