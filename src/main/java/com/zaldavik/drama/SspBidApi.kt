package com.zaldavik.drama

import kotlinx.coroutines.flow.Flow

/** The SSP ad server's bid API ([Loader]): the bid request of an ad unit, answered by a [PageState]. */
interface SspBidApi {
    @ApiEndpoint
    fun submit(@RuntimeMarker path: String, @RuntimeMarker4 body: Map<String, Any?>): Flow<Outcome<PageState>>
}
