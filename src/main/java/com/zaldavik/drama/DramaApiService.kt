package com.zaldavik.drama

/** A service that holds the SDK configuration it was started with (LazyInitializer kind 2 builds its AppIdConfig from it). */
interface DramaApiService {
    val config: Any?
}
