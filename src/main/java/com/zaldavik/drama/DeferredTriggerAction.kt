/*
 * Invoking it suspends while the wrapped ContentViewModel runs fetchShorts.
 */
package com.zaldavik.drama

class DeferredTriggerAction(
    private val viewModel: ContentViewModel
) {
    suspend operator fun invoke() {
        viewModel.fetchShorts()
    }
}
