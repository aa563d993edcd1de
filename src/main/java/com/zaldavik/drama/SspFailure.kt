/*
 * Failed ad-load result holding the possibly null unit id and its SspAdErrors value.
 */
package com.zaldavik.drama

data class SspFailure(
    val unitId: String?,
    @JvmField val error: SspAdErrors
) : AdLoadResult()
