/*
 * Declares an endpoint that sends event maps to a path as a flow.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.Flow

interface EventTracker {
    @ApiEndpoint
    fun trackEvents(@RuntimeMarker4 events: List<Map<String, Any?>>, @RuntimeMarker path: String): Flow<Outcome<Any?>>
}
