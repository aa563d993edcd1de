/*
 * Declares three requests, each taking a caller-given URL and returning a Flow of a wrapped
 * response that may be null.
 */
package com.zaldavik.drama

import com.google.gson.JsonObject
import java.util.HashMap
import kotlinx.coroutines.flow.Flow

interface ApiService3 {
    /**
     * JvmSuppressWildcards keeps the map's Java signature as HashMap<String, Object> rather than a
     * wildcard type.
     */
    @ApiEndpoint
    fun postJson(
        @RuntimeMarker4 params: @JvmSuppressWildcards HashMap<String, Any?>,
        @RuntimeMarker url: String
    ): Flow<ApiResponse<JsonObject?>?>

    @GetRequest
    fun getObject(@RuntimeMarker url: String): Flow<ApiResponse<Any?>?>

    @GetRequest
    fun getJson(@RuntimeMarker url: String): Flow<ApiResponse<JsonObject?>?>
}
