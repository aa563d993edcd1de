package com.zaldavik.drama

/** Tells the lists that a drama's collected state changed (the content view model's flag). */
class CollectStateNotifier private constructor() {
    fun onCollectStateChanged(id: String, collected: Boolean) {
        Default.postFlag(id, collected)
    }

    companion object {
        @JvmField
        val instance = CollectStateNotifier()
    }
}
