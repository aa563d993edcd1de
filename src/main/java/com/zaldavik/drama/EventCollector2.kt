/*
 * Collects flow values for a player fragment, with kind choosing the handling: kind 0 treats each
 * value as TextWithParams and hands it to the detail view model only when label and value match
 * the fragment's play id and source tag; any other kind stores and applies it as playback state.
 */
package com.zaldavik.drama

import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

class EventCollector2(
    val owner: DramaPlayerFragment5,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val e = owner
        when (kind) {
            0 -> {
                val eq = value as TextWithParams
                Logger2.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                Objects.toString(eq.params)
                // Only events addressed to this play and source are forwarded
                if (eq.label == e.shortPlayId)
                    if (eq.value == e.sourceTag)
                        e.detailViewModel.handleCommand(eq)
            }

            else -> {
                // The state is stored before applyPlaybackState runs, so the fragment already
                // holds it during that call.
                e.playbackState = value as Payload2
                e.applyPlaybackState(value)
            }
        }
    }
}
