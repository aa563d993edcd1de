/*
 * Runs one suspending step by returning the owner's pollFourthBuffer result.
 */
package com.zaldavik.drama

suspend fun SuspendStepLambda(owner: BaseSyncRepository) = owner.pollFourthBuffer()
