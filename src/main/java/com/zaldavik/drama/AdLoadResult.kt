package com.zaldavik.drama

/** The outcome of loading an ad through the app's own SSP or a network loader. */
sealed class AdLoadResult {
    data class Success(val value: Any?) : AdLoadResult()

    data class Failure(val message: String) : AdLoadResult()
}
