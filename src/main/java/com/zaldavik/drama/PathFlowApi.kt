/*
 * Declares a path-keyed fetch that returns a Flow of Outcome values.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.Flow

/**
 * Flow-based path api.
 */
interface PathFlowApi {
    @GetRequest
    fun fetchByPath(@RuntimeMarker path: String): Flow<Outcome<Any>>
}
