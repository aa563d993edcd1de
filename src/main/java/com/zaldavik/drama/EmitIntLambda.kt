package com.zaldavik.drama

/** Emits [code] on the screen's event flow ([ScreenViewModel.events]); the completion is not kept. */
class EmitIntLambda(
    private val viewModel: ScreenViewModel,
    private val code: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.events.emit(code)
    }
}
