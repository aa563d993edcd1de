/*
 * Adapts a BaseSyncRepository into a no-argument suspend function that returns
 * pollSecondaryBuffer's result.
 */
package com.zaldavik.drama

class SuspendTaskLambda(val requester: BaseSyncRepository) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        return requester.pollSecondaryBuffer()
    }
}
