package com.zaldavik.drama

import java.util.HashMap

interface ApiService {

    @GetRequest
    suspend fun fetchMap(@RuntimeMarker url: String): HashMap<String, Any>

    /** Holds the look-ups made without a service instance ([getVideoDetail]). */
    companion object
}
