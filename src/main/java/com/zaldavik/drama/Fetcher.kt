package com.zaldavik.drama

/** Fetches the data of one image request ([DrawableLoader]); [ResultFactory] makes one for a model. */
interface Fetcher {
    suspend fun fetch(): Any?
}
