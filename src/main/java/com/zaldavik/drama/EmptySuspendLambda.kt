package com.zaldavik.drama

/**
 * Suspend block that does nothing.
 */
class EmptySuspendLambda(val total: Int) {

    suspend operator fun invoke() {
    }
}
