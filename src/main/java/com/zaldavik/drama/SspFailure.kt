package com.zaldavik.drama

data class SspFailure(
    val unitId: String?,
    val error: SspAdError
) : AdLoadResult()
