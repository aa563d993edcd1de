/*
 * Two suspend calls post a JSON body, either as raw text or as a string map, to a URL given per
 * call, and return the response text.
 */
package com.zaldavik.drama

interface JsonPostApi {
    @Label("Content-Type: application/json")
    @ApiEndpoint
    suspend fun postJson(@RuntimeMarker url: String, @RuntimeMarker4 body: String): String

    @Label("Content-Type: application/json")
    @ApiEndpoint
    suspend fun postJsonMap(@RuntimeMarker url: String, @RuntimeMarker4 body: Map<String, String>): String
}
