/*
 * Collects flow values for the drama detail fragment, with index choosing the handling: 0 forwards
 * matching commands to the view model, any other index stores and applies a play state.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

public class StateCollector2(val activityFragment: ShortPlayDetailFragment2, val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(pathIndex: Any?) {
        when (index) {
            0 -> {
                pathIndex as TextWithParams
                Logger2.setThreadLocalForAll(StringCipher.decode(byteArrayOf(), CipherKeys.key))
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                activityFragment.dramaId
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                pathIndex.params.toString()
                // A command is handled only when its label and value equal the fragment's current
                // dramaId and dramaName, so events for another drama are dropped.
                if (pathIndex.label == activityFragment.dramaId && pathIndex.value == activityFragment.dramaName) {
                    activityFragment.detailViewModel.handleCommand(pathIndex)
                }
            }
            else -> {
                // The state is stored on the fragment before it is applied.
                pathIndex as Payload2
                activityFragment.currentPlayState = pathIndex
                activityFragment.applyPlayState(pathIndex)
            }
        }
    }
}
