/*
 * Declares a fetch of a Gson JsonObject by path, as a Flow of Outcome.
 */
package com.zaldavik.drama

import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow

interface JsonApi {
    @GetRequest
    fun fetchJson(@RuntimeMarker path: String): Flow<Outcome<JsonObject>>
}
