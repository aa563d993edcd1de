/*
 * Each collection resolves an id, sends one request with it and emits the response, which may be
 * null.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun contentFlow(): Flow<ContentResponse?> = flow {
    val id = CurrentUserId.resolveLanguage()
    val response = StartupTracker.sendRequestWithoutExtra(
        1,
        id,
        1,
        6
    )
    emit(response)
}
