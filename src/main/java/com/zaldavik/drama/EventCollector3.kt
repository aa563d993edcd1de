/*
 * Handles flow values for a DramaPlayerFragment3, choosing a branch by the code fixed at
 * construction. Code 0 casts each value to TextWithParams and passes matching ones to the view
 * model's handleCommand. Any other code casts each value to Payload2, stores it on the fragment
 * and then applies it.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

class EventCollector3(
    private val owner: DramaPlayerFragment3,
    private val originCode: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (originCode) {
            0 -> {
                val action = value as TextWithParams
                val b = ByteKeys.key
                Logger2.setThreadLocalForAll(StringDecoder.xorDecode("".toByteArray(), b))
                // Parts of a debug message; they are built but not written anywhere
                StringDecoder.xorDecode("".toByteArray(), b)
                StringDecoder.xorDecode("".toByteArray(), b)
                action.value
                StringDecoder.xorDecode("".toByteArray(), b)
                StringDecoder.xorDecode("".toByteArray(), b)
                action.params.toString()
                // Both label and value must equal the fragment's title and subtitle, or the action
                // is dropped without notice.
                if (action.label == owner.title && action.value == owner.subtitle) {
                    (owner.detailViewModel as StateViewModel).handleCommand(action)
                }
            }
            else -> {
                val playbackOptions = value as Payload2
                // The payload is assigned first, so initialState is already set when
                // applyPlaybackState runs.
                owner.initialState = playbackOptions
                DramaPlayerFragment3.run { owner.applyPlaybackState(playbackOptions) }
            }
        }
    }
}
