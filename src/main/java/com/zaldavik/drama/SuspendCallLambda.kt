/*
 * Reads the session from AppContextProvider and returns the list DramaJsonHelper builds from it
 * and the stored repository string.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

class SuspendCallLambda(
    private val repository: String
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val session = AppContextProvider.repository
        return DramaJsonHelper.list<Any?>(session, repository)
    }
}
