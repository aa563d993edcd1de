/*
 * Exposes the owner's suspending fetchItems call as a run method.
 */
package com.zaldavik.drama

class ProcessLoop(
    private val owner: ContentViewModel
) {

    suspend fun run() {
        owner.fetchItems()
    }
}
