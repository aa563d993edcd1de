package com.zaldavik.drama

class FlowCollectLambda3(
    private val owner: DramaPlayerFragment4
) {
    suspend fun run() {
        ContentViewModel.Companion.loadingStateFlow.collect(CollectEmitter(owner, 5))
    }
}
