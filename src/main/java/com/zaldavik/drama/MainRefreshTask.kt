package com.zaldavik.drama

/** The main screen's refresh request ([EmitLambda]: [ScreenViewModel.refreshes] gets an event). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun MainRefreshTask(viewModel: ScreenViewModel, completion: Any?): suspend () -> Unit = { EmitLambda(viewModel).run() }
