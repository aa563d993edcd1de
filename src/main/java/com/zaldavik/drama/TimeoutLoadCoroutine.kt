/*
 * Collects ListFlowCollector for the repository and message list, giving up after 3000 ms. It
 * returns null on timeout.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

internal class TimeoutLoadCoroutine(
    private val `repository`: StateHolder,
    private val _loadingMessages: ArrayList<Any?>,
) : suspend (CoroutineScope) -> Any? {
  public override suspend fun invoke(scope: CoroutineScope): Any? = withTimeoutOrNull(3000.toLong()) { ListFlowCollector(repository,
      _loadingMessages).collect() }
}
