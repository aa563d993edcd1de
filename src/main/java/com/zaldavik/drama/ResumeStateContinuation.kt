package com.zaldavik.drama

class ResumeStateContinuation(
    private val repository: CacheRepository
) {
    // Re-enters the suspended filterAllowed call with its saved state.
    suspend fun invokeSuspend(result: Any?): Any? {
        return repository.filterAllowed(null, null)
    }
}
