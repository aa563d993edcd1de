package com.zaldavik.drama

interface Lifecycle2 {

    suspend fun invokeStage(
        config: ConfigHolder6,
    ) {
    }

    /** The stage's install into [owner]'s pipeline, in the form SdkHelper gives it; by default it installs nothing. */
    fun install(owner: ConfigHolder6, handler: suspend (Any?, Any?, Any?) -> Unit) {
    }

    /** The hook's install of [handler] into [client]'s pipelines, as StringDecoder gives it; by default it installs nothing. */
    fun install(client: ConfigHolder6, handler: Any) {
    }
}
