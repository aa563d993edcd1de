/*
 * Invoked as a suspend lambda, it emits a fixed visibility flag into the owner's isActive.
 */
package com.zaldavik.drama

class VisibilityEmitter(
    private val owner: ScreenViewModel,
    private val visible: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.isActive.emit(visible)
    }
}
