/*
 * Suspend lambda that, in any scope, reports a PlayError built from messageType and messageText to
 * the owner's onFailure; the scope itself is not used.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

class ShowMessageLambda(val owner: ReferrerHandler, val messageType: Int, val messageText: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.onFailure(PlayError(messageType, messageText))
    }
}
