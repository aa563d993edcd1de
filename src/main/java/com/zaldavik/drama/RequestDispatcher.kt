package com.zaldavik.drama

suspend fun dispatchRequest(source: RequestSource, onResult: ViewStateHandler) {
    // Always loads with argument 2; onResult runs once with whatever load returns.
    source.load(2).let { result ->
        onResult(result)
    }
}
