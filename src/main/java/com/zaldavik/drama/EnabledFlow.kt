package com.zaldavik.drama

/** Sets the screen's enabled state to [enabled] (the toggle of its switch). */
class EnabledFlow(private val viewModel: ScreenViewModel, private val enabled: Boolean, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.enabled.emit(enabled)
    }
}
