/*
 * Forwards every error list emitted by the view model's errorsFlow to the fragment, which writes
 * it into the screen binding.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.merge

suspend fun ScreenViewModel.collectFlowLambda4(fragment: HomeFragment, binding: ScreenBinding) {
    merge(errorsFlow).collect { pageErrors ->
        fragment.setErrorsToUi(binding, pageErrors)
    }
}
