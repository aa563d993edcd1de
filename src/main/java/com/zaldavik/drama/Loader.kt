package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The SSP's bid request for an ad unit (ResultHandlerLambda, before the Facebook load of LoadAdTask): the body
 * [Default.buildRequestBody] makes (the SDK's addresses, the device, the bidder token, the unit and its price)
 * posted to the SSP's server ([SspSdkState.baseUrl], set with the SDK's settings; the path stays hidden).
 */
object Loader {
    internal val api: SspBidApi by lazy {
        ServiceLocator.Api(SspSdkState.baseUrl ?: "", SspBidApi::class.java).lazyValue.value as SspBidApi
    }

    /** The body of the bid request for the unit [key] at the price [ratio]. */
    suspend fun buildRequest(ratio: Float, key: String): Map<String, Any?> = Default.FIRST.buildRequestBody(key, ratio)

    /** The SSP's answer to the bid request of the unit [key] at [offset], or the failure of the request. */
    suspend fun load(key: String, offset: Float): Outcome<*> =
        flow { emitAll(api.submit(StringDecoder.decode(byteArrayOf(), RequestStringKey.bytes), buildRequest(offset, key))) }
            .flowOn(Dispatchers.IO)
            .catch { emit(Outcome.Failure(it.message ?: it.javaClass.name, -1)) }
            .first()
}
