package com.zaldavik.drama

interface Lifecycle2 {

    suspend fun invokeStage(
        config: ConfigHolder6,
    ) {
    }

    /** The stage's install into [owner]'s pipeline, in the form SdkHelper gives it; by default it installs nothing. */
    fun install(owner: ConfigHolder6, handler: suspend (Any?, Any?, Any?) -> Unit) {
    }
}
