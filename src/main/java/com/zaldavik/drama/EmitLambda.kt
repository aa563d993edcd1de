/*
 * Emits Unit to the owner's refreshes, suspending until emit returns.
 */
package com.zaldavik.drama

class EmitLambda(
    private val owner: ScreenViewModel
) {

    suspend fun run() {
        owner.refreshes.emit(Unit)
    }
}
