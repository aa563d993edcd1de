/*
 * Runs a LoadTask's blocking execute while holding one permit of a shared Semaphore, capping
 * concurrent loads.
 */
package com.zaldavik.drama

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class `SemaphoreLimiter`(
  val `task`: LoadTask,
  val options: LoadOptions,
  val `semaphore`: Semaphore,
) {
  public suspend fun `withPermit`(): ImageHolder {
    semaphore.acquire()
    try {
      return runInterruptible { `task`.execute() as ImageHolder }
    } finally {
      semaphore.release()
    }
  }
}
