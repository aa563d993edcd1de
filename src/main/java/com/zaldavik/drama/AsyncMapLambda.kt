/*
 * Starts one concurrent request per target in the receiver scope and returns all results in target
 * order once every request finishes.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.asyncMap(targets: List<AdConfig4>, loader: SourceLoader): List<Any?> {
  val requests = targets.map { async { SourceLoader.attemptRequest(loader, it, 0, true) } }
  return requests.awaitAll()
}
