package com.zaldavik.drama

interface Lifecycle2 {

    suspend fun invokeStage(
        config: ConfigHolder6,
    )
}
