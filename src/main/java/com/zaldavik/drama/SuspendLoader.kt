/*
 * Suspends on the wrapped repository's pollSecondBuffer and returns whatever it yields.
 */
package com.zaldavik.drama

class SuspendLoader(
    private val loader: BaseSyncRepository
) {
    suspend fun load() = loader.pollSecondBuffer()
}
