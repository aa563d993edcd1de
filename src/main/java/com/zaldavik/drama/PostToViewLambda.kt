package com.zaldavik.drama

import kotlinx.coroutines.suspendCancellableCoroutine

class PostToViewLambda(private val holder: HomeFragment) {
    suspend operator fun invoke() {
        val banner = holder.binding.banner
        // Wait until the view has run the posted task.
        suspendCancellableCoroutine<Unit> { cont ->
            banner.post(TaskRunner2(cont, 2))
        }
        holder.updateEmptyState()
    }
}
