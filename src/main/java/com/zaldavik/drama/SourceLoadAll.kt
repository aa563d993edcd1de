/*
 * Loads every config concurrently and returns the results in input order, and if any load throws,
 * the whole call fails.
 */
package com.zaldavik.drama

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun SourceLoader.loadAll(configs: List<AdConfig4>): List<Any?> = coroutineScope {
    configs.map { config -> async { load(config) } }.awaitAll()
}
