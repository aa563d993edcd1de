package com.zaldavik.drama

/**
 * Collects the command flow; this never returns normally.
 */
suspend fun <T> NavigationEvents<T>.collectCommandsContinuation() {
    this.commandBus.commandsFlow.collect(TabAdapter(0, this))
}
