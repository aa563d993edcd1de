package com.zaldavik.drama

/**
 * Collects the command flow; this never returns normally.
 */
suspend fun BaseListFragment.collectCommandsContinuation() {
    this.viewModel.commandsFlow.collect(ScrollCollector(0, this))
}
