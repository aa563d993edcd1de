package com.zaldavik.drama

internal suspend fun observeState(holder: SessionHolder) {
    holder.detailViewModel.value.state.collect(
        EventCollector2(holder, 1)
    )
}
