/*
 * Bridges a callback request into a channel-backed flow. produce hands a copy of cursors and a
 * Z55Z2 bound to the repository and this scope to the SDK, then suspends until the channel closes.
 */
package com.zaldavik.drama

import com.facebook.login.Z55Z2
import j.drama.play.jowosdk.sdk.JOWOSdk
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class FeedRequestProducer(
    private val repository: StateHolder,
    private val cursors: ArrayList<String>
) {

    suspend fun ProducerScope<LoadResult>.produce() {
        JOWOSdk.requestFeedListByVidList(cursors.toCollection(ArrayList()), Z55Z2(3, repository, this@produce))
        awaitClose()
    }
}
