package com.zaldavik.drama

// Resumes the owner's suspending fetch.
class SuspendStateContinuation8(private val owner: BlurbWidgetUpdater) {
    suspend operator fun invoke(): Any? {
        return owner.fetchData()
    }
}
