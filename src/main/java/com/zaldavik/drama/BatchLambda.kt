package com.zaldavik.drama

/**
 * Suspend lambda that hands a list of [DramaDetail] to [runOnIoDispatcher]
 * together with the repository from [AppContextProvider].
 */
internal class BatchLambda {

    /**
     * Gets the repository from [AppContextProvider.repository] and passes it
     * with the list to [runOnIoDispatcher].
     * Does nothing if the list is null.
     * @receiver List<DramaDetail>? - Nullable list of dramas.
     */
    suspend operator fun List<DramaSummary>?.invoke() {
        this?.let {
            // Get repository from AppContextProvider
            val repo = AppContextProvider.repository
            // Delegate to runOnIoDispatcher with repository and list
            DramaJsonHelper.runOnIoDispatcher(repo, it)
        }
    }

}
