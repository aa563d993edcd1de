package com.zaldavik.drama

class VisibilityEmitter(
    private val owner: ScreenViewModel,
    private val visible: Boolean
) {
    /**
     * Call from a coroutine, because isActive.emit may suspend here.
     */
    suspend fun emit() {
        owner.isActive.emit(visible)
    }
}
