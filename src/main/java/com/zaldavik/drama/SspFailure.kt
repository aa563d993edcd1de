package com.zaldavik.drama

data class SspFailure(
    val unitId: String?,
    val error: SspAdErrors
) : AdLoadResult()
