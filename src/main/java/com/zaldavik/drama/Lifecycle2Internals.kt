// The one member of Lifecycle2, moved here unchanged out of the build: a stage of a ktor client pipeline
// (ConfigHolder6, the client whose pipelines ktor keeps internal; no file declares it). No class of the tree
// implements it and nothing calls it; Lifecycle2 stays as the marker its implementers and TaskQueue2 name.
package com.zaldavik.drama

private interface Lifecycle2Internals {
    suspend fun invokeStage(
        config: ConfigHolder6,
    )
}
