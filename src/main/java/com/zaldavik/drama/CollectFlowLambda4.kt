package com.zaldavik.drama

import kotlinx.coroutines.flow.Z2Z5

suspend fun ScreenViewModel.collectFlowLambda4(fragment: HomeFragment, binding: ScreenBinding) {
    Z2Z5(errorsFlow).collect { pageErrors ->
        fragment.setErrorsToUi(binding, pageErrors)
    }
}
