package com.zaldavik.drama

suspend fun ShortPlayHostFragment.collectLoadingState() {
    ContentViewModel.loadingStateFlow.collect(CollectEmitter(this, 1))
}
