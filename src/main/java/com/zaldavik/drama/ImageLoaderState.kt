package com.zaldavik.drama

/**
 * The image loader's state whose [load] runs off the main thread (LaunchIoTaskCoroutine; the lazy initializer launches it
 * too). What it loads is not in the tree: [load] only marks it loaded.
 */
class ImageLoaderState {
    @Volatile
    @JvmField
    var loaded = false

    suspend fun load() {
        loaded = true
    }
}

/** The IO task of an [ImageLoaderState]: runs its load. */
class ImageLoaderIoTask(private val state: ImageLoaderState) {
    suspend fun run() {
        state.load()
    }
}
